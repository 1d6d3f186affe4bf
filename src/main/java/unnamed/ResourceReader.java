package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the resource <code>&lt;class&gt;_B.properties</code> beside a class.
 */
public class ResourceReader {

    /**
     * Returns the value of the key in the resource beside the class of o,
     * or beside o itself when it is a Class.
     */
    public static String getString( Object o, String key ) throws ResourceException {
	Class c = o instanceof Class ? (Class)o : o.getClass();
	// Uses the simple name plus "_B.properties". For example, a.b.Foo looks for Foo_B.properties,
	// and an anonymous Foo$1 looks for Foo$1_B.properties.
	String name = c.getName().substring( c.getName().lastIndexOf('.') + 1 ) + "_B.properties";
	Properties props = new Properties();
	try {
	    // A relative name resolves in the class's own package.
	    InputStream in = c.getResourceAsStream( name );
	    if( in == null ) {
		throw new ResourceException( "Missing the resource " + name );
	    }
	    props.load( in );
	    in.close();
	}
	catch( IOException e ) {
	    throw new ResourceException( "Unable to read the resource " + name + ": " + e );
	}
	String value = props.getProperty( key );
	if( value == null ) {
	    throw new ResourceException( "Missing the key " + key + " in " + name );
	}
	return value;
    }
}
