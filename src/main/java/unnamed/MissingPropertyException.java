package unnamed;

import com.zerog.common.properties.CustomPropertyException;

/**
 * Thrown when a required property is missing.
 */
public class MissingPropertyException extends CustomPropertyException {

    /**
     * A null name shows as "null" in the message.
     */
    public MissingPropertyException( String name ) {
	super( "The required property " + name + " is missing." );
    }
}
