package unnamed;

import java.util.Vector;

/**
 * Records the edits made by the user.
 */
public class ZPUaa extends Vector {

    public void a( ZPUcs edit ) {
	addElement( edit );
    }
}
