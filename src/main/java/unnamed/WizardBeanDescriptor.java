package unnamed;

import java.beans.BeanDescriptor;

/**
 * Describes a wizard bean, its customizer and its controller.
 */
public class WizardBeanDescriptor extends BeanDescriptor {

    private Class controllerClass;

    /**
     * The bean and customizer go to BeanDescriptor; the controller class is kept only here.
     */
    public WizardBeanDescriptor( Class bean, Class customizer, Class controller ) {
	super( bean, customizer );
	controllerClass = controller;
    }

    /**
     * Returns the controller class.
     */
    public Class getControllerClass() {
	return controllerClass;
    }
}
