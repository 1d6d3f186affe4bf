/*
 * Holds a proxy's on/off flag, host and port; clone makes a field-by-field copy, and equals
 * compares all three fields.
 */
package unnamed;

/**
 * HTTP proxy settings.
 */
public class ProxySettings implements Cloneable {

    public boolean enabled = false;

    public String host = "";

    public String port = "";

    public Object clone() {
	try {
	    // Cloneable is implemented, so this never throws; the catch only satisfies the checked
	    // exception.
	    return super.clone();
	}
	catch( CloneNotSupportedException e ) {
	    throw new InternalError( e.toString() );
	}
    }

    public boolean equals( Object o ) {
	if( !(o instanceof ProxySettings) ) {
	    return false;
	}
	ProxySettings other = (ProxySettings)o;
	return enabled == other.enabled && host.equals( other.host ) && port.equals( other.port );
    }
}
