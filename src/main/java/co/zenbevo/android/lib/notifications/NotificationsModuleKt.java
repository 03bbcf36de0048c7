/*
 * Builds the notifications definition registry; each call captures the given ConfigProvider in a
 * new definition object that is handed to ModuleFactory.create.
 */
package co.zenbevo.android.lib.notifications;

import app.config2.ConfigProvider;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class NotificationsModuleKt {
    public static final DefinitionRegistry notificationsModule(ConfigProvider configProvider) {
        return ModuleFactory.create(new DIKt$notificationsModule$1(configProvider));
    }
}
