package unnamed;

import com.zerog.u2d.client.properties.UpdateProperties;

/**
 * The client update configuration.
 */
public class UpdateConfig {

    /**
     * The properties of the update being checked.
     */
    public UpdateProperties updateProperties;
}
