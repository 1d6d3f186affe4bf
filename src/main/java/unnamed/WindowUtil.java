package unnamed;

import java.awt.Dimension;
import java.awt.Window;

/**
 * Window utilities.
 */
public class WindowUtil {

    /**
     * Centres the window on the screen.
     */
    public static void center( Window w ) {
	Dimension screen = w.getToolkit().getScreenSize();
	Dimension size = w.getSize();
	// Uses the current size, so size the window first. A window larger than the screen gets
	// negative coordinates.
	w.setLocation( (screen.width - size.width) / 2, (screen.height - size.height) / 2 );
    }
}
