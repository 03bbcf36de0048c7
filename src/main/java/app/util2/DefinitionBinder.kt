package app.util2

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.dsl.onOptions

/**
 * Koin's `onOptions` under the names the expanded module declarations call it by. The options are
 * the declarations' merged lambda objects, so they arrive untyped; Koin runs them on the bean
 * definition and re-indexes the definition in its module.
 */
@Suppress("UNCHECKED_CAST")
object DefinitionBinder {
    fun bind(definition: KoinDefinition<*>, options: Function1<*, *>): KoinDefinition<*> =
        (definition as KoinDefinition<Any?>).onOptions(options as (BeanDefinition<Any?>) -> Unit)

    fun applyOptions(definition: KoinDefinition<*>, options: Function1<*, *>) = bind(definition, options)

    fun withOptions(definition: KoinDefinition<*>, options: Function1<*, *>) = bind(definition, options)

    /** Runs [options] on a bean definition that is not indexed yet. */
    fun applyConfig(definition: BeanDefinition<*>, options: Function1<*, *>) {
        (options as (BeanDefinition<*>) -> Unit)(definition)
    }
}
