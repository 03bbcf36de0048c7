/*
 * Stores a new default data-collection setting on HostState, logs how it compares with the
 * previous default and with the effective status, then has the controller apply data collection.
 */
package app.measurement;

public final class ConsentUpdateTask implements Runnable {
    public final boolean enabled;
    public final AppController controller;

    public ConsentUpdateTask(AppController controller, boolean enabled) {
        this.enabled = enabled;
        this.controller = controller;
    }

    @Override
    public final void run() {
        AppController controller = this.controller;
        // Sampled before the default is overwritten, so it can be compared with the status
        // afterwards.
        boolean wasEnabled = ((HostState) controller.target).isDataCollectionEnabled();

        HostState host = (HostState) controller.target;
        Boolean pref = host.defaultDataCollection;
        // A null default counts as false, so a first call with enabled false is logged as already
        // set.
        boolean prefBool = pref != null && pref.booleanValue();
        boolean prefChanged = prefBool != this.enabled;

        ((HostState) controller.target).defaultDataCollection = this.enabled;

        if (!prefChanged) {
            Logger logger = ((HostState) controller.target).logger;
            HostState.checkActive(logger);
            logger.debug.logValue(Boolean.valueOf(this.enabled), "Default data collection state already set to");
        }

        boolean collectionEnabled;
        // Only a status that flips and ends equal to the stored default, which now holds enabled,
        // skips the warning; for example enabled true, wasEnabled false and status now true
        // returns early. Every other case warns first, and both paths call applyDataCollection.
        if (((HostState) controller.target).isDataCollectionEnabled() != wasEnabled) {
            boolean nowEnabled = ((HostState) controller.target).isDataCollectionEnabled();
            HostState host2 = (HostState) controller.target;
            Boolean val = host2.defaultDataCollection;
            collectionEnabled = val != null && val.booleanValue();
            if (nowEnabled == collectionEnabled) {
                controller.applyDataCollection();
                return;
            }
        }

        Logger logger = ((HostState) controller.target).logger;
        HostState.checkActive(logger);
        logger.warn.logValues(Boolean.valueOf(this.enabled), Boolean.valueOf(wasEnabled), "Default data collection is different than actual status");
        controller.applyDataCollection();
    }
}
