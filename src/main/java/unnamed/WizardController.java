package unnamed;

import com.zerog.u2d.client.ui.wizard.awt.WizAWTDisplay;

import java.awt.Cursor;

/**
 * Base of the wizard pages' controllers. The wizard hands it the bean,
 * tells it when the page is entered and when Back, Next or Cancel is
 * pressed; it drives the wizard through {@link #wizard}.
 */
public abstract class WizardController {

    /**
     * The wizard showing the page.
     */
    public WizAWTDisplay wizard;

    public abstract void setModel( Object valueModel );

    /**
     * The page is entered.
     */
    public abstract void pageEntered();

    /**
     * Back is pressed.
     */
    public abstract void backPressed();

    /**
     * Next is pressed.
     */
    public abstract void nextPressed();

    /**
     * Cancel is pressed.
     */
    public abstract void cancelPressed();

    /**
     * Focuses a navigation button: 0 Back, 1 Next, 2 Cancel.
     */
    protected void focusButton( int button ) {
	// The index must be 0 to 2, and wizard must be set before this call.
	wizard.navButtons[button].requestFocus();
    }

    /**
     * Shows or clears the wait cursor.
     */
    protected void setWaitCursor( boolean wait ) {
	wizard.setCursor( Cursor.getPredefinedCursor(wait ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR) );
    }

    /**
     * Sets which presses of Back, Next and Cancel are ignored.
     */
    protected void ignorePresses( boolean back, boolean next, boolean cancel ) {
	// The order matches navButtons (Back, Next, Cancel). A new array replaces the previous one.
	wizard.ignored = new boolean[] { back, next, cancel };
    }

    /**
     * Enables or disables Back, Next and Cancel.
     */
    protected void setButtonsEnabled( boolean back, boolean next, boolean cancel ) {
	wizard.navButtons[0].setEnabled( back );
	wizard.navButtons[1].setEnabled( next );
	wizard.navButtons[2].setEnabled( cancel );
    }

    /**
     * Cancels the wizard.
     */
    protected void cancelWizard() {
	// Posting null is how this cancels.
	wizard.post( null );
    }
}
