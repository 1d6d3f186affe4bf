package unnamed;

/**
 * Hands a state to the Dev "Cannot Connect" page's controller.
 */
public interface CannotConnectDevStateReceiver {

    /**
     * showPage calls this on any controller that is not a ZG receiver.
     */
    public void setState( CannotConnectDevState state );
}
