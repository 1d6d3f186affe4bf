package unnamed;

/**
 * Hands a state to the ZG "Cannot Connect" page's controller.
 */
public interface CannotConnectZGStateReceiver {

    /**
     * showPage calls this before the window is made visible.
     */
    public void setState( CannotConnectZGState state );
}
