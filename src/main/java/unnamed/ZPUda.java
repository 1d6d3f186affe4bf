package unnamed;

import java.beans.SimpleBeanInfo;

/**
 * Base of the wizard beans' BeanInfo classes.
 */
public class ZPUda extends SimpleBeanInfo {
}
