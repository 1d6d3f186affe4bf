package com.zerog.u2d.client.ui.wizard.beans;

import unnamed.CannotConnectZGEvent;
import unnamed.CannotConnectZGState;
import unnamed.CannotConnectZGStateReceiver;
import unnamed.WizardController;

/**
 * This class provides the control layer for the bean structure
 * defined by {@link CannotConnectZGBean}.
 */
public class CannotConnectZGController extends WizardController
    implements CannotConnectZGStateReceiver {

    private CannotConnectZGBean bean;
            
    /**
     * Interface method for setting the underlying value model
     * that will be viewed and controlled through this controller.
     * Only the first model set is kept.
     * 
     * @param valueModel - model that will be viewed/controlled.
     */
    public void a( Object valueModel ) {
	if( bean == null ) {
	    bean = (CannotConnectZGBean) valueModel;
	}
    }

    public void a() {
	a(1);
    }
    
    public void b() {
    }
    
    /**
     * Posts a CannotConnectZGEvent event with code 0 to the wizard.
     */
    public void c() {
	a( true );
	a( true, true, true );
	CannotConnectZGEvent cannotAction =
	    new CannotConnectZGEvent(this, 0 );
	
	d.a( cannotAction );
    }
    
    public void d() {
	b( false, false, false );
	a( true );
	a( true, true, true );
	f();
    }
    
    /**
     * Passes the reason and proxy settings of the given state to the bean.
     * 
     * @param state - state to display
     */
    public void a( CannotConnectZGState state ) {
	b( false, true, true );
	a( false );
        a( false, false, false );
	bean.a( state.reason );
	bean.a( state.proxySettings );
    }
    
}
