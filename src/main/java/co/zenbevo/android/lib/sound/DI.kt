package co.zenbevo.android.lib.sound

import app.config2.ConfigProvider
import app.settings.SoundSettings
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import sound.SoundQueuePlayer

// Sound settings come from the given provider; the queue player is also bound as a SoundPlayer
fun soundModule(config: ConfigProvider) = module {
    single<SoundSettings> { config.provide() }
    // SoundPlayerBinding adds SoundPlayer as a secondary type, so resolving SoundPlayer returns
    // this same instance.
    singleOf(::SoundQueuePlayer, SoundPlayerBinding)
}
