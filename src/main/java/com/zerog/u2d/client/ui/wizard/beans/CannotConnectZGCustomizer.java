/*
 * Builds the page shown when the server the factory comes from cannot be reached: a title, up to
 * three possible causes, a bordered panel with the current proxy settings and a button to change
 * them, and a hint to click Next to retry. The page is built once, for the first bean passed to
 * setObject. After that it follows the bean through property change events: a reason change
 * rewrites the cause lines and a proxy settings change rewrites the proxy label. The button opens
 * a dialog whose result is set back on the bean.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.ui.UI;
import com.zerog.u2d.client.ui.wizard.awt.util.ProxySettingsDialog;

import java.awt.Button;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.EtchedBorder;
import unnamed.GridBagPanel;
import unnamed.ProxySettings;
import unnamed.TitledBorder;
import unnamed.UndoList;
import unnamed.WizardController;
import unnamed.WizardCustomizer;

/**
 * Page shown when the PowerUpdate server cannot be reached. It lists the
 * possible causes and the proxy settings, which the user may change.
 */
public class CannotConnectZGCustomizer extends WizardCustomizer
    implements PropertyChangeListener, ActionListener {
    
    private Label titleLabel;
    
    private Label causeLabel;
    
    /**
     * Three cause lines; the reason decides which texts fill them, and an unused line gets empty
     * text.
     */
    private Label[] causeLabels;
    
    private GridBagPanel proxyPanel;
    
    private Label proxyLabel;
    
    private Button proxyButton;
    
    private Label nextLabel;
    
    /**
     * The same list is passed to every dialog the button opens while this page exists.
     */
    private UndoList undo = new UndoList();
    
    /**
     * The bean shown; set once, and later calls with another bean are ignored.
     */
    private CannotConnectZGBean bean;
    
    public void setObject( Object target ) {
	// Only the first call builds the page; a second pass would register the listener again and add
	// every component twice.
	if( bean == null ) {
	    bean = (CannotConnectZGBean)target;
	    bean.addPropertyChangeListener( this );
	    initComponents();
	    layoutComponents();
	}
    }
    
    /**
     * The controller is not kept; the page talks only to its bean.
     */
    public void setController( WizardController cont ) { }
    
    private void initComponents() {
	titleLabel = new Label();
	causeLabel = new Label();
	causeLabels = new Label[3];
	causeLabels[0] = new Label();
	causeLabels[1] = new Label();
	causeLabels[2] = new Label();
	proxyPanel = new GridBagPanel();
	proxyLabel = new Label();
	proxyButton = new Button();
	nextLabel = new Label();
	
	titleLabel.setFont( UI.pageTitleFont );
	causeLabel.setFont( UI.labelFont );
	causeLabels[0].setFont( UI.labelFont );
	causeLabels[1].setFont( UI.labelFont );
	causeLabels[2].setFont( UI.labelFont );
	proxyLabel.setFont( UI.textFont );
	proxyButton.setFont( UI.controlFont );
	
	// Each text comes from the resource beside this class, with the given English default when the
	// key is missing.
	titleLabel.setText( UI.getString(this,
                                 "titleLbl",
                                 "Cannot Connect to PowerUpdate") );
        causeLabel.setText( UI.getString(this,
                                 "causeLbl",
                                 "Possible causes may be:") );
	proxyButton.setLabel( UI.getString(this,
                                   "proxyBttn",
                                   "Change Proxy Settings...") );
	nextLabel.setText( UI.getString(this,
                                "nextBttnLbl",
                                "To try retrieving the update again, click \"Next >\".") );
	
	TitledBorder proxyTitle = new TitledBorder( new EtchedBorder(), UI.getString(this,
                                                        "proxyTitleLbl",
                                                        "Proxy Settings") );
	proxyPanel.setBorder( proxyTitle );
	// The proxy label fills the left cell and takes all spare width, while the button keeps its
	// own size at the right edge.
	proxyPanel.add( proxyLabel, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, 0, 10, 5, 10, GridBagConstraints.WEST, 1.0, 0.0 );
	proxyPanel.add( proxyButton, 1, 0, 1, 1, GridBagConstraints.NONE, 0, 0, 5, 10, GridBagConstraints.EAST, 0.0, 0.0 );
	proxyButton.addActionListener( this );
    }
    
    private void layoutComponents() {
	// One column, top to bottom: title, cause heading, three cause lines indented 15 pixels, proxy
	// panel, then the Next hint; only the proxy panel has vertical weight, so it takes the extra
	// height and sits at its bottom.
	add( titleLabel, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, 0, 0, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0 );
	add( causeLabel, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, 0, 0, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0 );
	add( causeLabels[0], 0, 2, 1, 1, GridBagConstraints.HORIZONTAL, 0, 15, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0 );
	add( causeLabels[1], 0, 3, 1, 1, GridBagConstraints.HORIZONTAL, 0, 15, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0 );
	add( causeLabels[2], 0, 4, 1, 1, GridBagConstraints.HORIZONTAL, 0, 15, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0 );
	add( proxyPanel, 0, 5, 1, 1, GridBagConstraints.HORIZONTAL, 5, 0, 0, 0, GridBagConstraints.SOUTH, 1.0, 1.0 );
	add( nextLabel, 0, 6, 1, 1, GridBagConstraints.HORIZONTAL, 5, 0, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0 );
    }

    public void propertyChange( PropertyChangeEvent evt ) {
	if( evt.getPropertyName().equals("reason") ) {
	    int val = 
		((Integer)evt.getNewValue()).intValue();
	    // Reason 1, the server answered without the file, lists two causes and blanks the third
	    // line; any other value, such as 0 for an unreachable server, lists three.
	    switch( val ) {
	    case 1:
		causeLabels[0].setText( UI.getString(this,
                                             "causesLbl_A_0",
                                             "- The PowerUpdate server is unavailable.") );
	        causeLabels[1].setText( UI.getString(this,
                                             "causesLbl_A_1",
                                             "- The product is not served by PowerUpdate.") );
		causeLabels[2].setText( "" );
		break;
	    default:
		causeLabels[0].setText( UI.getString(this,
                                             "causesLbl_C_0",
                                             "- You are not connected to the Internet.") );
	        causeLabels[1].setText( UI.getString(this,
                                             "causesLbl_C_1",
                                             "- Your proxy settings are not correct.") );
		causeLabels[2].setText( UI.getString(this,
                                             "causesLbl_C_2",
                                             "- The PowerUpdate server is unreachable.") );
		break;
	    }
	}
	else if( evt.getPropertyName().equals("proxySettings") ) {
	    ProxySettings settings = (ProxySettings)evt.getNewValue();
	    // An enabled proxy shows as host and port joined by a colon, e.g. host cache and port 8080
	    // give cache:8080; otherwise the localized no-proxy text is shown.
	    proxyLabel.setText( settings.enabled ? settings.host + ":" + settings.port
				: UI.getString(this, "noProxyLbl", "No HTTP proxy") );
	    // Lays the page out again so the panel can fit the new, possibly longer label.
	    validate();
	}
    }

    /**
     * Edits the proxy settings and sets the result on the bean.
     * 
     * @param evt - signal to respond to
     */
    public void actionPerformed( ActionEvent evt ) {
	// The dialog gets the bean's current settings and the page's undo list, and whatever it
	// returns is set on the bean.
	bean.setProxySettings( ProxySettingsDialog.edit(bean.proxySettings, undo, this) );
    }
}
