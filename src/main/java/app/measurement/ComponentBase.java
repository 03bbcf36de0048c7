/*
 * Gives subclasses typed access to parts of the shared HostState: every method casts the inherited
 * target field to HostState, reads one component from it, passes that component to a HostState
 * check and only then uses or returns it. All four methods are final, so subclasses cannot skip
 * the check.
 */
package app.measurement;

import app.icon.TypedDelegate;

public abstract class ComponentBase extends TypedDelegate {
    public ComponentBase(HostState hostState) {
        super(hostState);
    }

    @Override
    public final void refreshNavigator() {
        HostState host = (HostState) target;
        Navigator navigator = host.navigator;
        HostState.checkActive(navigator);
        navigator.refresh();
    }

    public final AppController getController() {
        HostState host = (HostState) target;
        AppController appController = host.controller;
        HostState.checkInitialized(appController);
        return appController;
    }

    public final Analytics getAnalytics() {
        HostState host = (HostState) target;
        Analytics analytics = host.analytics;
        HostState.checkInitialized(analytics);
        return analytics;
    }

    public final Settings getSettings2() {
        HostState host = (HostState) target;
        Settings settings = host.settings;
        HostState.checkInitialized(settings);
        return settings;
    }
}
