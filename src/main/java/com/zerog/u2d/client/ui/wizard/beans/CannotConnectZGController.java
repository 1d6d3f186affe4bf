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
    public void setModel( Object valueModel ) {
	// Later calls are ignored, so the bean cannot be replaced once it is set.
	if( bean == null ) {
	    bean = (CannotConnectZGBean) valueModel;
	}
    }

    public void pageEntered() {
	focusButton(1);
    }
    
    public void backPressed() {
    }
    
    /**
     * Posts a CannotConnectZGEvent with code 0 to the wizard.
     */
    public void nextPressed() {
	// Presses stay ignored until setState re-enables them, so Next cannot post the event twice.
	setWaitCursor( true );
	ignorePresses( true, true, true );
	wizard.post( new CannotConnectZGEvent(this, 0) );
    }
    
    public void cancelPressed() {
	// Everything is disabled before cancelling, so nothing can be pressed while the wizard shuts
	// down.
	setButtonsEnabled( false, false, false );
	setWaitCursor( true );
	ignorePresses( true, true, true );
	cancelWizard();
    }
    
    /**
     * Passes the reason and proxy settings of the given state to the bean.
     * 
     * @param state - state to display
     */
    public void setState( CannotConnectZGState state ) {
	// setModel must have run first, because the bean is used here. The buttons are restored before
	// the new reason and proxy settings reach the bean.
	setButtonsEnabled( false, true, true );
	setWaitCursor( false );
        ignorePresses( false, false, false );
	bean.setReason( state.reason );
	bean.setProxySettings( state.proxySettings );
    }
    
}
