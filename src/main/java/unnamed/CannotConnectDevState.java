package unnamed;

/**
 * State of the Dev "Cannot Connect" page.
 */
public class CannotConnectDevState {

    /**
     * The reason: 1 the server answered without the file, 0 it can't be reached.
     */
    public int reason;

    /**
     * Filled from the application and update properties before the page is shown.
     */
    public ContactInfo contactInfo;
}
