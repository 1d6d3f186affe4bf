package unnamed;

import java.beans.Customizer;

/**
 * Base of the wizard pages: the customizer of a wizard bean.
 */
public abstract class WizardCustomizer extends GridBagPanel implements Customizer {

    /**
     * Sets the controller of the page.
     */
    public abstract void setController( WizardController cont );
}
