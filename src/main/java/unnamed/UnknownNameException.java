package unnamed;

/**
 * Thrown when a name stands for no value of a type.
 */
public class UnknownNameException extends Exception {

    /**
     * Only a message is kept; no cause is attached.
     */
    public UnknownNameException( String message ) {
	super( message );
    }
}
