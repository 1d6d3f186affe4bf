/*
 * Wraps another border, moves it down half a title line and paints the title over its top edge;
 * the insets grow so content sits below the title.
 */
package unnamed;

import com.zerog.u2d.client.ui.UI;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * A border with a title drawn over its top edge.
 */
public class TitledBorder implements Border {

    /**
     * Font of the title.
     */
    public Font titleFont = UI.borderTitleFont;

    private Border border;

    private String title;

    public TitledBorder( Border border, String title ) {
	this.border = border;
	this.title = title;
    }

    public Insets getBorderInsets( Component c ) {
	Insets i = border.getBorderInsets( c );
	return new Insets( i.top + c.getFontMetrics(titleFont).getHeight(), i.left + 2,
			   i.bottom + 2, i.right + 2 );
    }

    public void paintBorder( Component c, Graphics g, int x, int y, int width, int height ) {
	FontMetrics fm = c.getFontMetrics( titleFont );
	int half = fm.getHeight() / 2;
	// Shifting down by half the font height makes the inner border's top line run through the
	// middle of the title.
	border.paintBorder( c, g, x, y + half, width, height - half );
	g.setColor( c.getBackground() );
	// Clears a strip from x+6 that reaches 4 pixels past each side of the text drawn at x+10,
	// hiding the border line behind the title.
	g.fillRect( x + 6, y, fm.stringWidth(title) + 8, fm.getHeight() );
	g.setColor( c.getForeground() );
	g.setFont( titleFont );
	g.drawString( title, x + 10, y + fm.getAscent() );
    }
}
