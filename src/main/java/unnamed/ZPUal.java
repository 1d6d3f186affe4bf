package unnamed;

import com.zerog.u2d.client.DownloadClassException;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * Downloads classes from a code base.
 */
public class ZPUal {

    /**
     * Loads the class from the code base and returns a new instance.
     * The class file is fetched first, so that a missing file or an
     * unreachable server is reported by its own exception.
     * 
     * @param className - name of the class
     * @param url - code base, a folder URL ending with '/'
     */
    public Object a( String className, URL url ) throws DownloadClassException {
	try {
	    new URL( url, className.replace('.', '/') + ".class" ).openStream().close();
	    ClassLoader loader =
		new URLClassLoader( new URL[] { url }, getClass().getClassLoader() );
	    return loader.loadClass( className ).newInstance();
	}
	catch( Throwable t ) {
	    throw new DownloadClassException( t );
	}
    }
}
