package com.zerog.u2d.client.ui.wizard.awt.util;

import com.zerog.common.runtime.Platform;
import com.zerog.u2d.client.ui.UI;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import unnamed.ComponentUtil;
import unnamed.GridBagPanel;
import unnamed.ListenerUtil;
import unnamed.ModalDialog;
import unnamed.ProxySettings;
import unnamed.ProxySettingsEdit;
import unnamed.UndoList;
import unnamed.WindowUtil;
import unnamed.WizardCustomizer;

/**
 * This dialog is used to collect information about an HTTP proxy that
 * should be used when accessing the update server.
 */
public class ProxySettingsDialog extends Dialog implements ModalDialog,
    ActionListener, ItemListener, KeyListener, TextListener, WindowListener {
 
    /**
     * Panel for containing all of the dialog components.
     */
    private GridBagPanel panel;
    
    /**
     * Checkbox labeled <code>Use an HTTP proxy server</code>
     */
    private Checkbox proxyCheckbox;
    
    /**
     * Static text for the address label.
     */
    private Label addressLabel;
    
    /**
     * Field used to specify the proxy server address.
     */
    private TextField addressField;
        
    /**
     * Static text for the port label
     */
    private Label portLabel;
    
    /**
     * Field used to specify the port number.
     */
    private TextField portField;
    
    /**
     * Button used to signal the selected proxy settings are
     * acceptable to the user.
     */
    private Button okButton;

    /**
     * Button used to indicate the user is not interested in
     * specifying proxy settings.
     */
    private Button cancelButton;
    
    /**
     * Title of this dialog.
     */
    private static String title = 
        UI.getString( ProxySettingsDialog.class, 
	      "titleStr",
	      "Proxy Settings" );
    
    /**
     * Public accessor for the current proxy settings.  Set to null
     * when the dialog is cancelled.
     * The values to display should be set prior to displaying the dialog
     * and upon return from {@link #showDialog()} the selected values may be
     * accessed from this public reference.
     */
    public ProxySettings settings;
    
    /**
     * Constructor used for building an instance of this class with
     * all of its GUI components initialized.
     * 
     * @param owner - Frame owner for this dialog (i.e. parent)
     * @param currSettings - settings initially specified and to display to the user
     */
    public ProxySettingsDialog( Frame owner, ProxySettings currSettings ) {
	// The dialog is modal, so setVisible(true) in showDialog blocks until the dialog is disposed.
	super(owner, title, true);
	// A null argument gets fresh settings, so settings is never null while the dialog is open. The
	// dialog edits this same object in place as the user types.
	if( currSettings != null ) {
	    settings = currSettings;
	}
	else {
	    settings = new ProxySettings();
	}
	
	// This order is required: layout and listeners use the components that createComponents
	// builds. Listeners are attached only after the fields hold their initial values.
	createComponents();
	layoutComponents();
	addListeners();
    }
        
    /**
     * Creates the dialog components from the current settings and
     * sets their fonts and texts.
     */
    private void createComponents() {
	panel = new GridBagPanel();

	// The checkbox and both fields start from the values in settings.
	proxyCheckbox = new Checkbox("", settings.enabled);
	addressLabel = new Label();
	addressField = new TextField(settings.host, 20);
	portLabel = new Label();
	portField = new TextField(settings.port, 5 );
	okButton = new Button();
	cancelButton = new Button();
	
	// This must follow creation of the labels and fields. When the proxy is off, it greys them
	// out.
	setProxyFieldsEnabled( proxyCheckbox.getState() );
	
        proxyCheckbox.setFont( UI.controlFont );
        addressField.setFont( UI.controlFont );
        portField.setFont( UI.controlFont );
        okButton.setFont( UI.controlFont );
        cancelButton.setFont( UI.controlFont );
        
        proxyCheckbox.setLabel( UI.getString(this,
                                     "useProxyCb",
                                     "Use an HTTP proxy server") );
        addressLabel.setText( UI.getString(this,
                                   "addressLbl",
                                   "Address:") );
        portLabel.setText( UI.getString(this,
                                "portLbl",
                                "Port:") );
        okButton.setLabel( UI.getString(this,
                                "okBttn",
                                "OK") );
        cancelButton.setLabel( UI.getString(this,
                                "cancelBttn",
                                "Cancel") );
    }
    
    /**
     * This method can be called after the private components have 
     * been properly initialized to ensure that they are properly 
     * positioned within their parent Container.
     */
    private void layoutComponents() {
	/*
	 * Create a panel for the buttons at the bottom; on the Macintosh
	 * the cancel button comes first.
	 */	
	Container p = new Panel(new GridLayout(1,2,10,0));
	if (Platform.IS_MACINTOSH) {
	    p.add(cancelButton);
	    p.add(okButton);
	} else {
	    p.add(okButton);	
	    p.add(cancelButton);
	}
	
	/*
	 * Add all of the components to the panel.
	 */
	panel.add(proxyCheckbox,
			0, 0, GridBagConstraints.REMAINDER, 1, 
			GridBagConstraints.NONE, 10, 10, 0, 0, 
			GridBagConstraints.WEST, 1.0, 0.0 );
	panel.add(addressLabel,
			0, 1, 1, 1, 
			GridBagConstraints.NONE, 5, 10, 0, 0, GridBagConstraints.CENTER, 
			0.0, 0.0 );
	// The address field is the only component in row 1 that fills horizontally, so it takes the
	// width that row is given.
	panel.add(addressField,
			1, 1, 1, 1, 
			GridBagConstraints.HORIZONTAL, 5, 0, 0, 0, GridBagConstraints.CENTER, 
			1.0, 0.0 );
	panel.add(portLabel,
			2, 1, 1, 1, 
			GridBagConstraints.NONE, 5, 10, 0, 0, GridBagConstraints.CENTER, 
			0.0, 0.0 );
	panel.add(portField,
			3, 1, 1, 1, 
			GridBagConstraints.NONE, 5, 0, 0, 10, GridBagConstraints.CENTER, 
			0.0, 0.0 );
	// The button row spans all columns and is anchored to the lower right.
	panel.add(p,
			0, 2, GridBagConstraints.REMAINDER, 1, 
			GridBagConstraints.NONE, 15, 10, 10, 10, 
			GridBagConstraints.SOUTHEAST, 1.0, 1.0 );
	
	add(panel, BorderLayout.CENTER);
    }
    
    /**
     * Certain signals are used by this component for creating
     * dependencies between the underlying Model and the View/GUI
     * representing this instance.
     */
    private void addListeners() {
	okButton.addActionListener(this);
	cancelButton.addActionListener(this);
	proxyCheckbox.addItemListener(this);
	addKeyListener(this);
	ListenerUtil.addKeyListener(this, this);
	addressField.addTextListener(this);
	portField.addTextListener(this);
	addWindowListener(this);
    }
    
    /**
     * Method for actually displaying this custom dialog to the user.
     * 
     * @return boolean - true if the user did not cancel the dialog
     */
    public boolean showDialog() {
	// This returns only after the modal dialog closes. Cancel, Escape and the close box leave
	// settings null.
	this.setVisible(true);
	
	return settings != null;
    }
    
    /**
     * This method overrides the superclass method and handles
     * a couple of tasks prior to the normal callback,
     * <code>super.setVisible(flag)</code>.
     * Prior to superclass behavior the dialog is packed and positioned.
     * 
     * @param flag - indicates if visible should be display or hidden
     */
    public void setVisible(boolean flag) {
	if (flag) {
	    // Pack before centering, so the position is computed from the final size.
	    pack();
	    WindowUtil.center(this);
	}
	
	super.setVisible(flag);
    }
    
    /**
     * Utility method for setting all custom fields relating
     * to and HTTP proxy server on or off.
     */
    private void setProxyFieldsEnabled( boolean flag ) {
	// The labels are only greyed out, while the fields are also made read-only.
	addressLabel.setEnabled( flag );
	portLabel.setEnabled( flag );
	addressField.setEditable( flag );
	addressField.setEnabled( flag );
	portField.setEditable( flag );
	portField.setEnabled( flag );
    }
    
    /**
     * This utility method handles reseting the public proxy
     * settings to null (i.e. none) and disposing of this dialog.
     */
    private void cancel() {
	// A null settings is how showDialog and edit learn the dialog was cancelled. Cancel, Escape
	// and the window close box all come here.
	settings = null;
	this.dispose();
    }
    
    /**
     * Callback signal for all buttons appearing on this custom dialog.
     * Will implement the cancel action when {@link #cancel} is invoked.
     * For the <code>OK</code> button we simply dispose of this form.
     * 
     * @param evt - signal to respond to
     */
    public void actionPerformed( ActionEvent evt ) {
	Component src = (Component)evt.getSource();
	
	// OK only closes the dialog. The values are already in settings, stored by textValueChanged
	// and itemStateChanged.
	if( src == okButton ) {
	    this.dispose();
	}
	else if( src == cancelButton ) {
	    cancel();
	}
    }
    
    /**
     * Interface signal sent when the <code>Use an HTTP proxy server</code>
     * option is changed by the user.
     * 
     * @param evt - signal to respond to
     */
    public void itemStateChanged( ItemEvent evt ) {
	// The flag is stored at once. OK keeps it, and cancel discards it along with the whole
	// settings object.
	settings.enabled = proxyCheckbox.getState();
	setProxyFieldsEnabled( proxyCheckbox.getState() );
    }
    
    /**
     * Ignored but required to be implemented by interface
     */
    public void keyTyped( KeyEvent evt ) { }

    /**
     * Ignored but required to be implemented by interface
     */
    public void keyReleased( KeyEvent evt ) { }
    
    /**
     * Interface signal sent indicating a key was pressed within
     * this dialog.  Responds to the escape key which
     * implements a "Cancel" action.
     * 
     * @param evt - signal to respond to
     */
    public void keyPressed( KeyEvent evt ) {
	// Escape behaves like the Cancel button.
	if( evt.getKeyCode() == KeyEvent.VK_ESCAPE ) {
	    cancel();
	}
    }
    
    /**
     * Signal sent when one of the enabled text fields have 
     * changed.  Captures the changed value into the appropriate
     * field of the {@link #settings} reference.
     * 
     * @param evt - signal to respond to
     */
    public void textValueChanged( TextEvent evt ) {
	Component src = (Component)evt.getSource();
	if( src == addressField ) {
	    // Every change is copied into settings as typed, with no parsing.
	    settings.host = addressField.getText();
	}
	else if( src == portField ) {
	    settings.port = portField.getText();
	}
    }
    
    /**
     * Ignored but required to be implemented by interface
     */
    public void windowActivated( WindowEvent evt ) { }
    
    /**
     * Ignored but required to be implemented by interface
     */
    public void windowClosed( WindowEvent evt ) { }
    
    /**
     * Ignored but required to be implemented by interface
     */
    public void windowDeactivated( WindowEvent evt ) { }

    /**
     * Ignored but required to be implemented by interface
     */
    public void windowDeiconified( WindowEvent evt ) { }

    /**
     * Ignored but required to be implemented by interface
     */
    public void windowIconified( WindowEvent evt ) { }
    
    /**
     * Guarantees that the <code>OK</code> button has an initial
     * focus when this dialog appears.
     * 
     * @param evt - signal to respond to
     */
    public void windowOpened( WindowEvent evt ) {
	okButton.requestFocus();
    }
    
    /**
     * Window signal that indicates the user manually closed the
     * dialog window by clicking on the close button or some other
     * mechanism.  In this case the cancel behaviour is implemented
     * by invoking the {@link #cancel} method.
     * 
     * @param evt - signal to respond to
     */
    public void windowClosing( WindowEvent evt ) {
	cancel();
    }
    
    /**
     * Shows the dialog for editing a copy of the given settings. If the
     * settings were changed, the edit is recorded and the new settings
     * are returned.
     * 
     * @param obj - the object to edit
     * @param undo - used to record the edit
     * @param owner - component that should be the parent of the dialog
     * @return the object that results from editing
     */
    public static ProxySettings edit( ProxySettings obj, UndoList undo, WizardCustomizer owner ) {
	// The dialog works on a clone, so obj stays unchanged on cancel. obj must not be null.
	ProxySettingsDialog dlg = 
	    new ProxySettingsDialog( ComponentUtil.getFrame(owner),
					(ProxySettings)obj.clone() );
	// An undo entry is recorded only when OK was pressed and the result differs from obj by
	// equals. Otherwise obj itself is returned.
	if( dlg.showDialog() && !obj.equals(dlg.settings) ) {
	    undo.addEdit(new ProxySettingsEdit( owner, dlg.settings ));
	    return dlg.settings;
	}
        return obj;
    }
}
