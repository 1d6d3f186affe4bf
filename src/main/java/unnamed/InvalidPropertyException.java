package unnamed;

import com.zerog.common.properties.CustomPropertyException;

/**
 * Thrown when a property holds an invalid value.
 */
public class InvalidPropertyException extends CustomPropertyException {

    public InvalidPropertyException( String name, String value ) {
	// The message names both the property and its value.
	super( "The property " + name + " holds the invalid value: " + value );
    }
}
