/*
 * Sizes a CardLayout panel from a default of 360 by 240 pixels, scaled up when its current font is
 * larger than a base glyph height and width. The constructor reads the default size and both base
 * values from UI strings, falling back to built-in numbers when a string does not parse or is
 * negative. The first call to getMinimumSize or getPreferredSize scales the default once and
 * caches it, so later font changes do not alter the size.
 */
package com.zerog.u2d.client.ui.wizard.awt.util;

import com.zerog.common.debug.DEBUG;
import com.zerog.u2d.client.ui.UI;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Panel;

/**
 * A card layout panel whose minimum and preferred size is a default
 * size scaled by the metrics of its current font.
 */
public class SizedCardLayoutPanel extends Panel
{
    private Dimension defaultSize;
    private final int baseFontHeight;
    private final int baseFontWidth;
    /**
     * Set by the first computeSize call; after that defaultSize already holds the scaled value and
     * must not be scaled again.
     */
    private boolean sizeComputed = false;
    
    public SizedCardLayoutPanel() {
	super( new CardLayout() );
	initDefaultSize();
        
        baseFontHeight = readBaseFontHeight();
        baseFontWidth = readBaseFontWidth();
    }

    
    private void initDefaultSize() {
	int width = -1;
	int height = -1;
	try {
            String widthString = UI.getString( this,
                                       "defaultSizeWidthString",
                                       "360");
            String heightString = UI.getString( this,
                                        "defaultSizeHeightString",
                                        "240");
	
            width = Integer.parseInt( widthString );
            height = Integer.parseInt( heightString );
	}
	catch( NumberFormatException nfe ) {
	    DEBUG.printStackTrace(nfe);
	}
	finally {
	    // Also covers a partial parse: if the width parsed but the height threw, the height is
	    // still -1 and becomes 240. A width of 0 is kept, while a height of 0 falls back.
	    if(width < 0) { width = 360; }
	    if(height <= 0) { height = 240; }
	}
	defaultSize = new Dimension( width, height );
    }
    
    private int readBaseFontHeight() {
	int ret = -1;
	try {
            ret = Integer.parseInt( UI.getString( this,
                                          "baseFontHeightString",
                                          "15"));
	}
	catch( NumberFormatException nfe ) {
	    DEBUG.printStackTrace(nfe);
	}
	finally {
	    if(ret < 0) { 
		ret = 15;
	    }
	}
	return ret;
	
    }
    
    private int readBaseFontWidth() {
	int ret = -1;
	try {
            ret = Integer.parseInt( UI.getString( this,
                                          "baseFontWidthString",
                                          "12"));
	}
	catch( NumberFormatException nfe ) {
	    DEBUG.printStackTrace(nfe);
	}
	finally {
	    if(ret < 0) { 
		ret = 12;
	    }
	}
	return ret;
    }
        
    public Dimension getMinimumSize() {
	return computeSize();
    }
    
    public Dimension getPreferredSize() {
	return computeSize();
    }
    
    /**
     * Both size getters share this, so minimum and preferred size are equal and the same Dimension
     * instance is returned on each call.
     */
    private Dimension computeSize() {
	
	if( !sizeComputed ) {
	    defaultSize = 
		new Dimension( (int)(defaultSize.width * fontWidthRatio()),
				 (int)(defaultSize.height * fontHeightRatio()) );
	    DEBUG.println( "SizedCardLayoutPanel.defaultSize = " + defaultSize );
	    sizeComputed = true;
	}
	return defaultSize;
    }
    
    private double fontHeightRatio() {
	// ratio of the current font height to the base height, at least 1
	FontMetrics fm = getFontMetrics( getFont() );
	DEBUG.println( "WizAWTDisplay.cardP: FontMetrics = " + fm );
	double height = fm.getHeight();
	// Example: a font height of 18 against the base 15 gives 1.2, turning a default height of 240
	// into 288. A height of 15 or less gives 1.0, so the panel never shrinks below the default.
	return height > baseFontHeight ? height / (double)baseFontHeight : 1.0;	
    }
    
    private double fontWidthRatio() {
	// ratio of the widest character of the current font to the base width, at least 1
	FontMetrics fm = getFontMetrics( getFont() );
	// getWidths gives the advance widths of the first 256 characters. The largest is compared with
	// the base width, so 15 against 12 gives 1.25 and scales 360 to 450.
	int[] arr = fm.getWidths();
	double maxWidth = -1;
	for( int i = 0; i < arr.length; i++ ) {
	    maxWidth = arr[i] > maxWidth ? arr[i] : maxWidth;
	}
	DEBUG.println( "maxWidth = " + maxWidth );
	return maxWidth > baseFontWidth ? maxWidth / (double)baseFontWidth : 1.0;
    }

}
