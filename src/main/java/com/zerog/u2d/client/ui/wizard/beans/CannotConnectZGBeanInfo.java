package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;
import java.beans.SimpleBeanInfo;

import unnamed.WizardBeanDescriptor;

/**
 * Describes the bean, customizer and controller classes of
 * {@link CannotConnectZGBean}.
 */
public class CannotConnectZGBeanInfo extends SimpleBeanInfo {
    
    public BeanDescriptor getBeanDescriptor() {
	Class bc = a == null ? (a = class$("com.zerog.u2d.client.ui.wizard.beans.CannotConnectZGBean")) : a;
	Class cc = b == null ? (b = class$("com.zerog.u2d.client.ui.wizard.beans.CannotConnectZGCustomizer")) : b;
	Class dc = com.zerog.u2d.client.ui.wizard.beans.CannotConnectZGBeanInfo.c == null ? (com.zerog.u2d.client.ui.wizard.beans.CannotConnectZGBeanInfo.c = class$("com.zerog.u2d.client.ui.wizard.beans.CannotConnectZGController")) : com.zerog.u2d.client.ui.wizard.beans.CannotConnectZGBeanInfo.c;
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
