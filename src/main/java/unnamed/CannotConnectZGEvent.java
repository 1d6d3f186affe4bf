package unnamed;

import java.awt.AWTEvent;

/**
 * Event of the ZG "Cannot Connect" page; code 0 asks to try again.
 */
public class CannotConnectZGEvent extends AWTEvent {

    /**
     * The code becomes the event ID, which WizAWTDisplay.showPage checks for 0.
     */
    public CannotConnectZGEvent( Object source, int code ) {
	super( source, code );
    }
}
