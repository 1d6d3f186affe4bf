package unnamed;

import java.awt.Component;
import java.awt.Frame;

/**
 * Component utilities.
 */
public class ComponentUtil {

    /**
     * Returns the Frame that holds the component, or null.
     */
    public static Frame getFrame( Component c ) {
	// The component itself counts if it is a Frame. A component with no Frame above it gives null.
	while( c != null && !(c instanceof Frame) ) {
	    c = c.getParent();
	}
	return (Frame)c;
    }
}
