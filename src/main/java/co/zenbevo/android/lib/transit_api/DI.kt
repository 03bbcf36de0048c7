package co.zenbevo.android.lib.transit_api

import app.config2.ConfigProvider
import org.koin.core.module.Module
import org.koin.dsl.module

/** The Transit API module: the definitions TransitModuleInit declares, built from [provider]. */
fun transitModule(provider: ConfigProvider): Module = module(moduleDeclaration = TransitModuleInit(provider))
