package unnamed;

import com.zerog.u2d.client.ui.wizard.awt.WizAWTDisplay;

import java.awt.Cursor;

/**
 * Base of the wizard pages' controllers. The wizard hands it the bean,
 * tells it when the page is entered and when Back, Next or Cancel is
 * pressed; it drives the wizard through {@link #d}.
 */
public abstract class WizardController {

    /**
     * The wizard showing the page.
     */
    public WizAWTDisplay d;

    public abstract void a( Object valueModel );

    /**
     * The page is entered.
     */
    public abstract void a();

    /**
     * Back is pressed.
     */
    public abstract void b();

    /**
     * Next is pressed.
     */
    public abstract void c();

    /**
     * Cancel is pressed.
     */
    public abstract void d();

    /**
     * Focuses a navigation button: 0 Back, 1 Next, 2 Cancel.
     */
    protected void a( int button ) {
	d.navButtons[button].requestFocus();
    }

    /**
     * Shows or clears the wait cursor.
     */
    protected void a( boolean wait ) {
	d.setCursor( Cursor.getPredefinedCursor(wait ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR) );
    }

    /**
     * Sets which presses of Back, Next and Cancel are ignored.
     */
    protected void a( boolean back, boolean next, boolean cancel ) {
	d.ignored = new boolean[] { back, next, cancel };
    }

    /**
     * Enables or disables Back, Next and Cancel.
     */
    protected void b( boolean back, boolean next, boolean cancel ) {
	d.navButtons[0].setEnabled( back );
	d.navButtons[1].setEnabled( next );
	d.navButtons[2].setEnabled( cancel );
    }

    /**
     * Cancels the wizard.
     */
    protected void f() {
	d.a( null );
    }
}
