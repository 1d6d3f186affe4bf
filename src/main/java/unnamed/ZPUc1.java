package unnamed;

import java.awt.Panel;

/**
 * A panel laid out by a card layout.
 */
public class ZPUc1 extends Panel {

    public ZPUc1( ZPUd2 layout ) {
	super( layout );
    }
}
