package unnamed;

import java.awt.AWTEvent;

/**
 * Event of the Dev "Cannot Connect" page; code 0 asks to try again.
 */
public class ZPUb9 extends AWTEvent {

    public ZPUb9( Object source, int code ) {
	super( source, code );
    }
}
