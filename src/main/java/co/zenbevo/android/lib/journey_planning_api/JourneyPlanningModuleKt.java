/*
 * Builds the journey-planning definition registry; each call wraps the given ConfigProvider in its
 * own definition object before handing it to ModuleFactory.create.
 */
package co.zenbevo.android.lib.journey_planning_api;

import app.config2.ConfigProvider;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class JourneyPlanningModuleKt {
    public static final DefinitionRegistry journeyPlanningModule(ConfigProvider configProvider) {
        return ModuleFactory.create(new DIKt$journeyPlanningModule$1(configProvider));
    }
}
