package co.zenbevo.android.lib.analytics;

import analytics.FirebaseAnalyticsTracker;

import app.config2.ConfigProvider;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

import analytics.AnalyticsTracker;

public abstract class AnalyticsModules {
    public static final DefinitionRegistry analyticsModule(ConfigProvider provider) {
        return ModuleFactory.create(new DIKt$analyticsModule$1(provider));
    }

    /**
     * The cast throws ClassCastException for any tracker that is not a FirebaseAnalyticsTracker.
     */
    public static void logEvent(AnalyticsTracker tracker, String category) {
        ((FirebaseAnalyticsTracker) tracker).logEvent(category, AnalyticsService$log$1.t);
    }
}
