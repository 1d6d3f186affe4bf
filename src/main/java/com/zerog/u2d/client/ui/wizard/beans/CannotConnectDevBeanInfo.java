package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;
import java.beans.SimpleBeanInfo;

import unnamed.WizardBeanDescriptor;

/**
 * Describes the bean, customizer and controller classes of
 * {@link CannotConnectDevBean}.
 */
public class CannotConnectDevBeanInfo extends SimpleBeanInfo {
    
    /**
     * This pairs the bean with the customizer and controller the wizard uses for this page.
     */
    public BeanDescriptor getBeanDescriptor() {
	return new WizardBeanDescriptor(
	    CannotConnectDevBean.class, 
	    CannotConnectDevCustomizer.class,
	    CannotConnectDevController.class);
    }
}
