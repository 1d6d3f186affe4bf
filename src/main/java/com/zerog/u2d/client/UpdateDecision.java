package com.zerog.u2d.client;

import com.zerog.u2d.client.properties.AppProperties;
import com.zerog.u2d.client.properties.UpdateProperties;
import com.zerog.u2d.client.properties.UserProperties;

/**
 * Decision downloaded from the publisher's server that tells whether an
 * update applies to the installed application.
 *
 */
public interface UpdateDecision {
    /**
     * Returns <code>true</code> if the update must be run.
     *
     * @param additionalParameter the parameter given to the update service.
     */
    public boolean isUpdateRequired(AppProperties appProperties, UserProperties userProperties,
        UpdateProperties updateProperties, String additionalParameter);
}
