package com.zerog.u2d.client.ui.wizard.beans;

import unnamed.CannotConnectDevEvent;
import unnamed.CannotConnectDevState;
import unnamed.CannotConnectDevStateReceiver;
import unnamed.WizardController;

/**
 * This class provides the control layer for the bean structure
 * defined by {@link CannotConnectDevBean}.
 */
public class CannotConnectDevController extends WizardController
    implements CannotConnectDevStateReceiver {

    private CannotConnectDevBean bean;
    
    /**
     * Interface method for setting the underlying value model
     * that will be viewed and controlled through this controller.
     * Only the first model set is kept.
     * 
     * @param valueModel - model that will be viewed/controlled.
     */
    public void a( Object valueModel ) {
	if( bean == null ) {
	    bean = (CannotConnectDevBean) valueModel;
	}
    }

    public void a() {
	a(1);
    }
    
    public void b() {
    }
    
    /**
     * Posts a CannotConnectDevEvent event with code 0 to the wizard.
     */
    public void c() {
	a( true );
	a( true, true, true );
	CannotConnectDevEvent cannotAction =
	    new CannotConnectDevEvent(this, 0 );
	
	d.a( cannotAction );
    }
    
    public void d() {
	b( false, false, false );
	a( true );
	a( true, true, true );
	f();
    }
    
    /**
     * Passes the reason and contact info of the given state to the bean.
     * 
     * @param state - state to display
     */
    public void a( CannotConnectDevState state ) {
	b( false, true, true );
	a( false );
        a( false, false, false );
	bean.a( state.reason );
	bean.a( state.contactInfo );
    }
    
}
