package unnamed;

/**
 * Thrown when a resource or one of its keys is missing.
 */
public class ResourceException extends Exception {

    /**
     * Only a message is kept; no cause is attached.
     */
    public ResourceException( String message ) {
	super( message );
    }
}
