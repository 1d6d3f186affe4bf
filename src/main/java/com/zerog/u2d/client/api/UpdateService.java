package com.zerog.u2d.client.api;

/**
 * Interface used to check and run an update.
 *
 */
public interface UpdateService {
    /**
     * Sets the parameters related to the HTTP proxy.
     *
     * @param enabled <code>true</code> if the the proxy is enabled, <code>false</code> otherwise.
     * @param host the host name.
     * @param port the port number.
     */
    public void setHttpProxy(boolean enabled, String host, String port);

    /**
     * Sets the parameter which is the connection timeout, in milliseconds.
     *
     * @param connectionTimeoutInMillis the connection timeout.
     */
    public void setConnectionTimeout(long connectionTimeoutInMillis);

    /**
     * Sets parameter that is passed into the Update Decision class.
     */
    public void setAdditionalParameter(String param);

    /**
     * Checks if there is a new update for this release.
     *
     * @return <code>true</code> if there is a new update, <code>false</code>
     *      otherwise.
     */
    public boolean checkForUpdate() throws UpdateServiceException;

    /**
     * Executes the required tasks to run the update.
     *
     * This method first checks if there is an update by using the method
     * {@link UpdateService#checkForUpdate()}, then if the result of this
     * method is <code>false</code>, which means that there is no update to be
     * run, this method exits silently. If the result of the method
     * {@link UpdateService#checkForUpdate()} is <code>true</code>, this
     * method continues to execute other tasks for the update.
     */
    public void executeUpdate() throws UpdateServiceException;
}
