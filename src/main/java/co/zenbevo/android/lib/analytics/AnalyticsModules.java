package co.zenbevo.android.lib.analytics;

import analytics.FirebaseAnalyticsTracker;

import app.config2.ConfigProvider;

import org.koin.core.module.Module;

import analytics.AnalyticsTracker;
import registry.DefinitionRegistry;

public abstract class AnalyticsModules {
    public static final Module analyticsModule(ConfigProvider provider) {
        return AnalyticsModuleDefinitionKt.analyticsModule(provider);
    }

    /**
     * The cast throws ClassCastException for any tracker that is not a FirebaseAnalyticsTracker.
     */
    public static void logEvent(AnalyticsTracker tracker, String category) {
        ((FirebaseAnalyticsTracker) tracker).logEvent(category, AnalyticsServiceLog1Kt.emptyLogBlock);
    }

    /** The same, with the app's tracker from Koin; the context only marks the caller's screen. */
    public static void logEvent(android.content.Context context, String category) {
        logEvent(org.koin.java.KoinJavaComponent.<AnalyticsTracker>get(AnalyticsTracker.class), category);
    }

    /** Logs [category] on the product list's analytics (its tracker). */
    public static void logEvent(app.product.navigation.ProductListAnalytics analytics, String category) {
        logEvent(analytics.getTracker(), category);
    }
}
