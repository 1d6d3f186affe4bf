package unnamed;

import java.awt.AWTEvent;

/**
 * Event of the Dev "Cannot Connect" page; code 0 asks to try again.
 */
public class CannotConnectDevEvent extends AWTEvent {

    /**
     * The code becomes the event ID, which WizAWTDisplay.showPage checks for 0.
     */
    public CannotConnectDevEvent( Object source, int code ) {
	super( source, code );
    }
}
