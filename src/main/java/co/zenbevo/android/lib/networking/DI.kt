package co.zenbevo.android.lib.networking

import app.config2.ConfigProvider as NetworkingConfig
import org.koin.core.module.Module
import org.koin.dsl.module

/** The networking module: the singletons NetworkingModule declares, built from [networkingConfig]. */
fun networkingModule(networkingConfig: NetworkingConfig): Module = module(moduleDeclaration = NetworkingModule(networkingConfig))
