package co.zenbevo.android.lib.notifications;

import app.config2.ConfigProvider;

import org.koin.core.module.Module;


public abstract class NotificationsModuleKt {
    public static final Module notificationsModule(ConfigProvider configProvider) {
        // The given provider is captured by the definition handed to the factory for this module.
        return DIKt.notificationsModule(configProvider);
    }
}
