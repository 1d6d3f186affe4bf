package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;
import java.beans.SimpleBeanInfo;

import unnamed.WizardBeanDescriptor;

/**
 * Describes the bean, customizer and controller classes of
 * {@link CannotConnectDevBean}.
 */
public class CannotConnectDevBeanInfo extends SimpleBeanInfo {
    
    public BeanDescriptor getBeanDescriptor() {
	Class bc = a == null ? (a = class$("com.zerog.u2d.client.ui.wizard.beans.CannotConnectDevBean")) : a;
	Class cc = b == null ? (b = class$("com.zerog.u2d.client.ui.wizard.beans.CannotConnectDevCustomizer")) : b;
	Class dc = com.zerog.u2d.client.ui.wizard.beans.CannotConnectDevBeanInfo.c == null ? (com.zerog.u2d.client.ui.wizard.beans.CannotConnectDevBeanInfo.c = class$("com.zerog.u2d.client.ui.wizard.beans.CannotConnectDevController")) : com.zerog.u2d.client.ui.wizard.beans.CannotConnectDevBeanInfo.c;
	return new WizardBeanDescriptor(
	    bc, 
	    cc,
	    dc);
    }
    public static Class a;
    public static Class b;
    public static Class c;
    public static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
