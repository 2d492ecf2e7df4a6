/*
 * Abstract pairing of a request config with a text label.
 */
package app.callbacks;

import config.RequestConfig;

public abstract class RequestInfo {
    public abstract RequestConfig getConfig();
    public abstract String getLabel();
}
