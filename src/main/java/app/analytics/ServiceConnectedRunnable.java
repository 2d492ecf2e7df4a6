/*
 * Runs one of two jobs chosen by an integer type. Type 0 fills a waiting AtomicReference with a
 * string config value for the current app id. Any other value records a newly connected remote
 * service on the handler's client and flushes the work that queued up while it was disconnected.
 */
package app.analytics;

import common.Checks;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceConnectedRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object listener;

    public ServiceConnectedRunnable(Object target, int type, Object listener) {
        this.type = type;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // notify() requires holding the reference's monitor, which is why the set happens
                // inside this block.
                synchronized ((AtomicReference) this.listener) {
                    try {
                        ((AtomicReference) this.listener).set(((AnalyticsFrontend) this.target).runtime.config.getString(((AnalyticsFrontend) this.target).runtime.idProvider().getAppId(), ConfigDefaults.stringFlag));
                    } finally {
                        ((AtomicReference) this.listener).notify();
                    }
                    // The notify in finally wakes the waiting thread even if the config lookup
                    // throws, though the reference then keeps its old value.
                    return;
                }
            default:
                synchronized ((ConnectionHandler) this.target) {
                    ((ConnectionHandler) this.target).connecting = false;
                    // If the client is already connected, the new service handle is ignored and
                    // the existing one stays.
                    if (!((ConnectionHandler) this.target).client.isConnected()) {
                        Logger logger = ((ConnectionHandler) this.target).client.runtime.logger;
                        AnalyticsRuntime.checkLogger(logger);
                        logger.verbose.log("Connected to service");
                        ServiceClient client = ((ConnectionHandler) this.target).client;
                        RemoteService service = (RemoteService) this.listener;
                        client.checkOnWorkerThread();
                        Checks.checkNotNull(service);
                        client.remoteService = service;
                        client.startTimer();
                        // The service is stored before the timer starts and the queue is flushed,
                        // so the queued tasks find remoteService set.
                        client.flushQueue();
                    }
                }
        }
    }
}
