package com.zerog.u2d.client.ui.wizard.awt.util;

import com.zerog.u2d.client.ui.UI;

import java.awt.GridBagConstraints;

import unnamed.ContactInfo;
import unnamed.EtchedBorder;
import unnamed.GridBagPanel;
import unnamed.MultiLineLabel;
import unnamed.TitledBorder;

/**
 * This GUI component is meant to display some contact information for the 
 * content provider.  It presently takes a ContactInfo to display.
 */
public class ContactInfoPanel extends GridBagPanel {
    
    /**
     * Sets the contact information to display. If info is null then
     * the currently displayed information will be removed.
     * 
     * @param info - an instance filled with ContactInfo
     */
    public void setContactInfo( ContactInfo info ) {
	// A null info removes both the titled border and the label, leaving an empty panel.
	if( info == null ) {
	    setBorder(null);
	    removeAll();
	}
	else {
	    String line1 = info.companyName;
	    String line2 = info.supportWebPage;
	    String line3 = info.supportEmail;
	    String line4 = info.supportPhone;
	    	    
	    boolean hasLine1 = (line1 != null && !line1.trim().equals(""));
	    boolean hasLine2 = (line2 != null && !line2.trim().equals(""));
	    boolean hasLine3 = (line3 != null && !line3.trim().equals(""));
	    boolean hasLine4 = (line4 != null && !line4.trim().equals(""));
	    
	    // The panel is rebuilt only when at least one line has text. If all four are null or
	    // blank, the current contents stay as they are.
	    if( hasLine1 || hasLine2 || hasLine3 || hasLine4 ) {
		// join the non-empty lines, one per row
		StringBuffer buf = new StringBuffer();
		if( hasLine1 ) { buf.append(line1); }
		if( hasLine2 ) { 
		    // A newline goes only between lines, never first. With just the web page and phone
		    // set, the text is those two lines with one newline between them.
		    if( buf.length() > 0 ) { buf.append("\n"); }
		    buf.append(line2); 
		}
		if( hasLine3 ) { 
		    if( buf.length() > 0 ) { buf.append("\n"); }
		    buf.append(line3); 
		}
		if( hasLine4 ) { 
		    if( buf.length() > 0 ) { buf.append("\n"); }
		    buf.append(line4); 
		}
		
		// Removing the old label first keeps repeated calls from stacking labels in the same cell.
		if( getComponentCount() > 0 ) { removeAll(); }
		String labelText = UI.getString( this, 
					 "contactTitleLbl",
					 "Support Contact Info" );
		TitledBorder supportTitleL =
		    new TitledBorder(new EtchedBorder(), labelText);
		supportTitleL.titleFont = UI.borderTitleFont;
		
		setBorder(supportTitleL);
		
		MultiLineLabel supportTA = new MultiLineLabel(buf.toString());
		supportTA.setFont( UI.textFont );
		add(supportTA,
			    0, 0, 1, 1, GridBagConstraints.BOTH, 0,
			    10, 5, 10, GridBagConstraints.CENTER, 1.0, 1.0);
	    }
	    invalidate();
	    validate();
	}
    }
}
