/*
 * Koin definition option that marks the definition to be created when Koin starts, not on first
 * request.
 */
package co.zenbevo.android.lib.ticketer

import org.koin.core.definition.BeanDefinition
import org.koin.core.module.dsl.createdAtStart

internal object TicketerStartupFlag : (BeanDefinition<*>) -> Unit {
    override fun invoke(definition: BeanDefinition<*>) {
        definition.createdAtStart()
    }
}
