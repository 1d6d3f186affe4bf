/*
 * Builds the wizard page that explains a failed connection to the update server and redraws it
 * from property changes fired by its CannotConnectDevBean. setObject binds the bean once,
 * registers this page as its listener, and builds and lays out the labels. After that, a reason
 * event picks which list of causes the labels show, and a contactInfo event hands the new data to
 * the embedded ContactInfoPanel.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.ui.UI;
import com.zerog.u2d.client.ui.wizard.awt.util.ContactInfoPanel;

import java.awt.GridBagConstraints;
import java.awt.Label;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.ContactInfo;
import unnamed.WizardController;
import unnamed.WizardCustomizer;

/**
 * Page shown when the update server cannot be reached. It lists the
 * possible causes and the support contact info.
 */
public class CannotConnectDevCustomizer extends WizardCustomizer
    implements PropertyChangeListener {
    
    private Label titleLabel;
    
    private Label causeLabel;
    
    private Label[] causeLabels;
    
    private ContactInfoPanel contactInfoPanel;
    
    private Label nextLabel;
    
    private CannotConnectDevBean bean;
    
    public String getName() {
	return CannotConnectDevCustomizer.class.getName();
    }    
    
    /**
     * Only the first target is bound and later calls are ignored, so the listener is not
     * registered twice and the components are not created again.
     */
    public void setObject( Object target ) {
	if( bean == null ) {
	    bean = (CannotConnectDevBean)target;
	    bean.addPropertyChangeListener( this );
	    initComponents();
	    layoutComponents();
	}
    }
    
    /**
     * The controller is not used; this page reacts only to bean property changes.
     */
    public void setController( WizardController cont ) { }
    
    private void initComponents() {
	titleLabel = new Label();
	causeLabel = new Label();
	// Three cause rows are always created; a reason with fewer causes blanks the unused row
	// instead of removing it.
	causeLabels = new Label[3];
	causeLabels[0] = new Label();
	causeLabels[1] = new Label();
	causeLabels[2] = new Label();
	contactInfoPanel = new ContactInfoPanel();
	nextLabel = new Label();
	
	titleLabel.setFont( UI.pageTitleFont );
	causeLabel.setFont( UI.labelFont );
	causeLabels[0].setFont( UI.labelFont );
	causeLabels[1].setFont( UI.labelFont );
	causeLabels[2].setFont( UI.labelFont );
	
	titleLabel.setText( UI.getString(this,
                                 "titleLbl",
                                 "Cannot Connect to Update Server") );
        causeLabel.setText( UI.getString(this,
                                 "causeLbl",
                                 "Possible causes may be:") );
	nextLabel.setText( UI.getString(this,
                                "nextBttnLbl",
                                "To try retrieving the update again, click \"Next >\".") );
	
    }
    
    private void layoutComponents() {
	// The layout is a single column with one component per row. The cause rows get a 15 pixel left
	// inset to indent them. contactInfoPanel alone has weighty 1.0 and SOUTH anchoring, so it
	// takes the spare height and sits at its bottom, just above nextLabel.
	add( titleLabel, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, 0, 0, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0 );
	add( causeLabel, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, 0, 0, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0 );
	add( causeLabels[0], 0, 2, 1, 1, GridBagConstraints.HORIZONTAL, 0, 15, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0 );
	add( causeLabels[1], 0, 3, 1, 1, GridBagConstraints.HORIZONTAL, 0, 15, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0 );
	add( causeLabels[2], 0, 4, 1, 1, GridBagConstraints.HORIZONTAL, 0, 15, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0 );
	add( contactInfoPanel, 0, 5, 1, 1, GridBagConstraints.HORIZONTAL, 5, 0, 0, 0, GridBagConstraints.SOUTH, 1.0, 1.0 );
	add( nextLabel, 0, 6, 1, 1, GridBagConstraints.HORIZONTAL, 5, 0, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0 );
    }

    public void propertyChange( PropertyChangeEvent evt ) {
	if( evt.getPropertyName().equals("reason") ) {
	    int val = 
		((Integer)evt.getNewValue()).intValue();
	    // Reason 1 selects the three A causes. Every other value, including the bean's starting
	    // -1, selects the two C causes and clears the third row. The title text is the same in
	    // both branches.
	    switch( val ) {
	    case 1:
		titleLabel.setText( UI.getString(this,
                                         "titleLbl",
                                         "Cannot Connect to Update Server") );
		causeLabels[0].setText( UI.getString(this,
                                             "causesLbl_A_0",
                                             "- The PowerUpdate server is unavailable.") );
	        causeLabels[1].setText( UI.getString(this,
                                             "causesLbl_A_1",
                                             "- The update server is unavailable.") );
		causeLabels[2].setText( UI.getString(this,
                                             "causesLbl_A_2",
                                             "- The update server is no longer in service.") );
		break;
	    default:
		titleLabel.setText( UI.getString(this,
                                         "titleLbl",
                                         "Cannot Connect to Update Server") );
		causeLabels[0].setText( UI.getString(this,
                                             "causesLbl_C_0",
                                             "- You are not connected to the Internet.") );
	        causeLabels[1].setText( UI.getString(this,
                                             "causesLbl_C_1",
                                             "- The update server is unreachable.") );
		causeLabels[2].setText( "" );
		break;
	    }
	}
	else if( evt.getPropertyName().equals("contactInfo") ) {
	    // A null value makes the panel drop its border and contents. The panel is then invalidated
	    // and this container validated, so the grid recomputes the panel's height, which depends
	    // on how many contact lines it holds.
	    contactInfoPanel.setContactInfo( (ContactInfo)evt.getNewValue() );
	    contactInfoPanel.invalidate();
	    validate();
	}
    }
}
