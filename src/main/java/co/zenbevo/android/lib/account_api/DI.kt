package co.zenbevo.android.lib.account_api

import app.config2.ConfigProvider as ConfigHandle
import org.koin.core.module.Module
import org.koin.dsl.module
import app.config2.ConfigProvider as PreferencesConfigHandle

/** The account module: the definitions AccountModuleBlock declares over [configHandle]. */
fun accountModule(configHandle: ConfigHandle): Module = module(moduleDeclaration = AccountModuleBlock(configHandle))

/** The preferences module: the definitions PreferencesModuleBlock declares over [configHandle]. */
fun preferencesModule(configHandle: PreferencesConfigHandle): Module = module(moduleDeclaration = PreferencesModuleBlock(configHandle))
