/*
 * Paints a border of two outlines, gray and then white one pixel lower right, inside 2-pixel
 * insets.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * A plain etched border.
 */
public class EtchedBorder implements Border {

    public Insets getBorderInsets( Component c ) {
	return new Insets( 2, 2, 2, 2 );
    }

    public void paintBorder( Component c, Graphics g, int x, int y, int width, int height ) {
	g.setColor( Color.gray );
	g.drawRect( x, y, width - 2, height - 2 );
	g.setColor( Color.white );
	// The sizes width-2 and height-2 with offset 1 make the white outline end on the last pixel
	// column and row.
	g.drawRect( x + 1, y + 1, width - 2, height - 2 );
    }
}
