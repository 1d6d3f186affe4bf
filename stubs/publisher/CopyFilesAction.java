package publisher;

import com.zerog.actions.Action;
import com.zerog.actions.UIMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Stand-in for a publisher's update Action: copies each file named by a
 * value of the custom action properties from its code base into the
 * install path.
 */
public class CopyFilesAction implements Action {

    public void execute(Properties customActionProperties, String installPath, UIMode mode)
        throws Exception {
        for (Enumeration names = customActionProperties.elements(); names.hasMoreElements();) {
            String name = (String)names.nextElement();
            URL source = getClass().getResource("/" + name);

            if (source == null) {
                throw new java.io.FileNotFoundException(name);
            }

            File target = new File(installPath, new File(name).getName());
            target.getParentFile().mkdirs();
            InputStream in = source.openStream();
            OutputStream out = new FileOutputStream(target);
            byte[] buffer = new byte[4096];

            for (int n; (n = in.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }

            in.close();
            out.close();
        }
    }
}
