/*
 * Koin option that adds SoundPlayer to a definition's secondary types, keeping existing ones, so
 * either type resolves it.
 */
package co.zenbevo.android.lib.sound

import org.koin.core.definition.BeanDefinition
import sound.SoundPlayer

internal object SoundPlayerBinding : (BeanDefinition<*>) -> Unit {
    override fun invoke(definition: BeanDefinition<*>) {
        definition.secondaryTypes =
            definition.secondaryTypes + SoundPlayer::class
    }
}
