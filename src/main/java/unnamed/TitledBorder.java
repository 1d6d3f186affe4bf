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
    public Font e = UI.borderTitleFont;

    private Border a;

    private String b;

    public TitledBorder( Border border, String title ) {
	a = border;
	b = title;
    }

    public Insets a( Component c ) {
	Insets i = a.a( c );
	return new Insets( i.top + c.getFontMetrics(e).getHeight(), i.left + 2,
			   i.bottom + 2, i.right + 2 );
    }

    public void a( Component c, Graphics g, int x, int y, int width, int height ) {
	FontMetrics fm = c.getFontMetrics( e );
	int half = fm.getHeight() / 2;
	a.a( c, g, x, y + half, width, height - half );
	g.setColor( c.getBackground() );
	g.fillRect( x + 6, y, fm.stringWidth(b) + 8, fm.getHeight() );
	g.setColor( c.getForeground() );
	g.setFont( e );
	g.drawString( b, x + 10, y + fm.getAscent() );
    }
}
