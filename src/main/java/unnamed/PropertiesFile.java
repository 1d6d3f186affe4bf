/*
 * Base for a settings class whose fields map to and from a java.util.Properties set. A subclass
 * implements load(Properties) and save(Properties) using the protected getters and put overloads.
 * loadFile and load(InputStream) parse the text and hand the set to the subclass;
 * save(OutputStream) and saveFile go the other way. Every getter reads through read and every put
 * goes through write, so when the key field is set, values are stored as hex-coded XOR text and
 * decoded on reading. The key must therefore be set before both save and load for a file to
 * round-trip.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

/**
 * Base of the properties that are read from and written to a
 * properties file.
 */
public abstract class PropertiesFile {

    /**
     * The version of these properties.
     */
    protected Float version;

    /**
     * The obfuscation key. When set, values are written obfuscated
     * with it and read back through it.
     */
    protected String obfuscationKey;

    public PropertiesFile( Float version ) {
	this.version = version;
    }

    public abstract void load( Properties props ) throws MissingPropertyException, InvalidPropertyException;

    public abstract void save( Properties props );

    /**
     * Loads the properties from a file.
     */
    public void loadFile( String fileName ) throws IOException, MissingPropertyException, InvalidPropertyException {
	InputStream in = new FileInputStream( fileName );
	try {
	    load( in );
	}
	finally {
	    // Closed in finally, so the file is released even when the subclass throws
	    // MissingPropertyException or InvalidPropertyException.
	    in.close();
	}
    }

    /**
     * Saves the properties to a file.
     */
    public void saveFile( String fileName ) throws IOException {
	OutputStream out = new FileOutputStream( fileName );
	try {
	    save( out );
	}
	finally {
	    out.close();
	}
    }

    /**
     * Loads the properties from a stream.
     */
    public void load( InputStream in ) throws IOException, MissingPropertyException, InvalidPropertyException {
	Properties props = new Properties();
	props.load( in );
	load( props );
    }

    /**
     * Saves the properties to a stream.
     */
    public void save( OutputStream out ) throws IOException {
	Properties props = new Properties();
	save( props );
	props.store( out, null );
	// Flushes but does not close, because the caller owns the stream; saveFile closes it
	// afterwards.
	out.flush();
    }

    /**
     * Returns the value of a property, read through the obfuscation key.
     */
    private String read( Properties props, String name ) {
	String value = props.getProperty( name );
	// An absent property stays null, and with no key the stored text is returned as it is.
	if( value == null || obfuscationKey == null ) {
	    return value;
	}
	StringBuffer buf = new StringBuffer();
	try {
	    // Each stored character is four hex digits. The key character is picked by the decoded
	    // index, buf.length(), which matches write's i. For example, "002a" with key character 'k'
	    // (0x6B) gives 0x2A ^ 0x6B = 0x41, 'A'. Characters after the last full group of four are
	    // ignored.
	    for( int i = 0; i + 4 <= value.length(); i += 4 ) {
		int ch = Integer.parseInt( value.substring(i, i + 4), 16 );
		buf.append( (char)(ch ^ obfuscationKey.charAt(buf.length() % obfuscationKey.length())) );
	    }
	}
	catch( NumberFormatException nfe ) {
	    // Text that is not made only of hex groups, such as a value saved without a key, is
	    // returned undecoded.
	    return value;
	}
	return buf.toString();
    }

    /**
     * Writes a property, obfuscated with the key when it is set.
     * A null value is not written.
     */
    private void write( Properties props, String name, Object value ) {
	// Skipping null leaves the key absent, so a later read returns null and the getters fall back
	// to their default or throw.
	if( value == null ) {
	    return;
	}
	String str = value.toString();
	if( obfuscationKey != null ) {
	    StringBuffer buf = new StringBuffer();
	    for( int i = 0; i < str.length(); i++ ) {
		// OR-ing in 0x10000 forces five hex digits, and substring(1) drops the leading 1, so each
		// XOR result is zero-padded to exactly four digits: 'A' ^ 'k' = 0x2A becomes "1002a" and
		// then "002a".
		String hex = Integer.toHexString( 0x10000 | (str.charAt(i) ^ obfuscationKey.charAt(i % obfuscationKey.length())) );
		buf.append( hex.substring(1) );
	    }
	    str = buf.toString();
	}
	props.put( name, str );
    }

    /**
     * Returns the decoded text untrimmed; the number and URL parsers trim it themselves.
     */
    protected String getRequiredString( Properties props, String name ) throws MissingPropertyException {
	String value = read( props, name );
	if( value == null ) {
	    throw new MissingPropertyException( name );
	}
	return value;
    }

    protected String getString( Properties props, String name, String def ) {
	String value = read( props, name );
	return value == null ? def : value;
    }

    protected Boolean getBoolean( Properties props, String name, Boolean def ) {
	String value = read( props, name );
	// Boolean.valueOf gives TRUE only for "true" in any letter case, so " yes " reads as FALSE and
	// never raises an error.
	return value == null ? def : Boolean.valueOf( value.trim() );
    }

    protected Long getLong( Properties props, String name, Long def ) throws InvalidPropertyException {
	String value = read( props, name );
	// An absent value gives def, but a present, unparsable value throws instead of falling back.
	return value == null ? def : parseLong( name, value );
    }

    protected Long getRequiredLong( Properties props, String name ) throws MissingPropertyException, InvalidPropertyException {
	return parseLong( name, getRequiredString(props, name) );
    }

    protected Float getRequiredFloat( Properties props, String name ) throws MissingPropertyException, InvalidPropertyException {
	String value = getRequiredString( props, name );
	try {
	    // The value is trimmed for parsing, but the exception reports the untrimmed text.
	    return Float.valueOf( value.trim() );
	}
	catch( NumberFormatException nfe ) {
	    throw new InvalidPropertyException( name, value );
	}
    }

    protected URL getRequiredURL( Properties props, String name ) throws MissingPropertyException, InvalidPropertyException {
	String value = getRequiredString( props, name );
	try {
	    return new URL( value.trim() );
	}
	catch( MalformedURLException mue ) {
	    throw new InvalidPropertyException( name, value );
	}
    }

    private Long parseLong( String name, String value ) throws InvalidPropertyException {
	try {
	    return Long.valueOf( value.trim() );
	}
	catch( NumberFormatException nfe ) {
	    throw new InvalidPropertyException( name, value );
	}
    }

    /**
     * Each put overload stores value.toString() through write, so a Float 1.5 is saved as "1.5"
     * and a null of any type is left out.
     */
    protected void put( Properties props, String name, String value ) {
	write( props, name, value );
    }

    protected void put( Properties props, String name, Boolean value ) {
	write( props, name, value );
    }

    protected void put( Properties props, String name, Long value ) {
	write( props, name, value );
    }

    protected void put( Properties props, String name, Float value ) {
	write( props, name, value );
    }

    protected void put( Properties props, String name, URL value ) {
	write( props, name, value );
    }
}
