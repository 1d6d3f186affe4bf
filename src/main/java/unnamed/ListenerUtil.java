package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyListener;

/**
 * Listener utilities.
 */
public class ListenerUtil {

    /**
     * Adds the key listener to every component inside the container.
     */
    public static void addKeyListener( Container cont, KeyListener l ) {
	// Recurses into nested containers. The container itself gets no listener, and components added
	// later get none.
	Component[] comps = cont.getComponents();
	for( int i = 0; i < comps.length; i++ ) {
	    comps[i].addKeyListener( l );
	    if( comps[i] instanceof Container ) {
		addKeyListener( (Container)comps[i], l );
	    }
	}
    }
}
