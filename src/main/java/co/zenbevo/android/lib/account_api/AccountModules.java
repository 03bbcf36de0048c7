/*
 * Builds the preferences and account dependency registries by wrapping each delegate in its own
 * module definition and passing that definition to the module factory.
 */
package co.zenbevo.android.lib.account_api;

import accountdi.AccountDependencies;

import app.util3.ModuleFactory;

import preferencesdi.PreferencesDependencies;

import registry.DefinitionRegistry;

public abstract class AccountModules {
    public static final DefinitionRegistry preferencesModule(PreferencesDependencies delegate) {
        return ModuleFactory.create(new DIKt$preferencesModule$1(delegate));
    }

    public static final DefinitionRegistry accountModule(AccountDependencies delegate) {
        return ModuleFactory.create(new DIKt$accountModule$1(delegate));
    }
}
