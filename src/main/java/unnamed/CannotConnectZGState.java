package unnamed;

/**
 * State of the ZG "Cannot Connect" page.
 */
public class CannotConnectZGState {

    /**
     * The reason: 1 the server answered without the file, 0 it can't be reached.
     */
    public int reason;

    /**
     * A copy of the user's proxy settings for display. Edits come back through the bean.
     */
    public ProxySettings proxySettings;
}
