package app.di3

import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition

/**
 * Koin's `binds` as the expanded module options call it, on the bean definition itself: the
 * definition is served under exactly [types] besides its own (Koin re-indexes them after the
 * options run).
 */
fun BeanDefinition<*>.binds(types: List<KClass<*>>) {
    secondaryTypes = types
}
