package co.zenbevo.android.lib.account_api;

import app.config2.ConfigProvider;

import org.koin.core.module.Module;

public abstract class AccountModules {
    /**
     * Each call builds a new registry, with the delegate captured in the definition passed to
     * ModuleFactory.create.
     */
    public static final Module preferencesModule(ConfigProvider delegate) {
        return DIKt.preferencesModule(delegate);
    }

    public static final Module accountModule(ConfigProvider delegate) {
        return DIKt.accountModule(delegate);
    }
}
