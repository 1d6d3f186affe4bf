package unnamed;

/**
 * A modal dialog.
 */
public interface ModalDialog {

    /**
     * Shows the dialog; returns true if the user did not cancel it.
     */
    public boolean showDialog();
}
