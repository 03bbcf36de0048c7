package co.zenbevo.android.lib.journey_planning_api;

import app.config2.ConfigProvider;

import org.koin.core.module.Module;


public abstract class JourneyPlanningModuleKt {
    public static final Module journeyPlanningModule(ConfigProvider configProvider) {
        // The given provider is captured by the definition handed to the factory for this module.
        return JourneyPlanningModuleBlockKt.journeyPlanningModule(configProvider);
    }
}
