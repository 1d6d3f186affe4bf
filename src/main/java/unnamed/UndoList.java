package unnamed;

import java.util.Vector;

/**
 * Records the edits made by the user.
 */
public class UndoList extends Vector {

    /**
     * Appends, so the newest edit is last.
     */
    public void addEdit( ProxySettingsEdit edit ) {
	addElement( edit );
    }
}
