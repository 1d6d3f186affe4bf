package com.zerog.u2d.client.ui.wizard.beans;

import unnamed.ProxySettings;
import unnamed.WizardBean;

/**
 * This bean is used to wrap simple arguments and values and 
 * users should register for changes in the bean state.  When
 * specific property changes are actually invoked dependents are
 * notified and the user can decide whether or not to repaint
 * their custom GUI representation's state.
 */
public class CannotConnectZGBean extends WizardBean {

    private int reason = -1;
    public ProxySettings proxySettings;
    
    /**
     * Sets the int indicating the reason for the connection failure.
     * 
     * @param reason - indicates reason
     */
    public void setReason( int reason ) {
	// The old value is read before it is overwritten, so listeners get both values. A value of -1
	// means no reason has been set yet.
	int oldReason = this.reason;
	this.reason = reason;
            firePropertyChange( "reason", 
               new Integer(oldReason), 
               new Integer(reason) );
    }
    
    /**
     * Sets the proxy settings instance to display.
     * 
     * @param proxySettings - proxy settings references
     */
    public void setProxySettings( ProxySettings proxySettings ) {
	// Listeners get both the old and new values. Assigning the public field directly sends no
	// event.
	ProxySettings old = this.proxySettings;
	this.proxySettings = proxySettings;
            firePropertyChange( "proxySettings", 
               old, 
               proxySettings );
    }
}
