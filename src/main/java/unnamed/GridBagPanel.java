package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

/**
 * A panel laid out by a GridBagLayout that may paint a border.
 */
public class GridBagPanel extends Panel {

    private Border border;

    public GridBagPanel() {
	super( new GridBagLayout() );
    }

    /**
     * Adds a component with the given grid constraints.
     */
    public void add( Component comp, int gridx, int gridy, int gridwidth, int gridheight,
		   int fill, int top, int left, int bottom, int right, int anchor,
		   double weightx, double weighty ) {
	// Argument order differs from GridBagConstraints: fill and insets come first, anchor and
	// weights last. Internal padding is always 0.
	add( comp, new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty,
					  anchor, fill, new Insets(top, left, bottom, right), 0, 0) );
    }

    /**
     * Sets the border to paint; null clears it.
     */
    public void setBorder( Border border ) {
	this.border = border;
	// The insets change with the border, so the layout must be redone.
	invalidate();
	repaint();
    }

    public Insets getInsets() {
	// The border's insets replace the panel's own, keeping children off the painted edge.
	return border == null ? super.getInsets() : border.getBorderInsets( this );
    }

    public void paint( Graphics g ) {
	// The border is drawn after the panel's own painting.
	super.paint( g );
	if( border != null ) {
	    border.paintBorder( this, g, 0, 0, getSize().width, getSize().height );
	}
    }
}
