package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * A border that gives its insets and paints itself.
 */
public interface Border {

    /**
     * The space the border occupies. GridBagPanel lays its children out inside it.
     */
    public Insets getBorderInsets( Component c );

    public void paintBorder( Component c, Graphics g, int x, int y, int width, int height );
}
