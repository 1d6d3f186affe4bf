package publisher;

import com.zerog.u2d.client.UpdateDecision;
import com.zerog.u2d.client.properties.AppProperties;
import com.zerog.u2d.client.properties.UpdateProperties;
import com.zerog.u2d.client.properties.UserProperties;

/**
 * Stand-in for a publisher's UpdateDecision: the update applies when its
 * current version, or for the same version its id, is newer than the
 * installed one.
 */
public class NewerVersionDecision implements UpdateDecision {

    public boolean isUpdateRequired(AppProperties app, UserProperties user,
        UpdateProperties update, String additionalParameter) {
        int compared = update.getCurrentVersion().compareTo(app.getInstalledVersion());

        if (compared != 0) {
            return compared > 0;
        }

        return app.getInstalledVersionID() == null
            || update.getCurrentVersionID().longValue() > app.getInstalledVersionID().longValue();
    }
}
