package di2

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.ResolutionContext
import org.koin.core.parameter.emptyParametersHolder

/**
 * The project's copy of Koin's instance factory: it holds one [definition] and builds instances
 * from it. Subclasses decide in [resolve] whether an instance is built anew or reused.
 */
abstract class SingletonInstance(val definition: BeanDefinition<*>) {

    /** Runs the definition with the context's scope and parameters (none given: empty). */
    open fun create(context: ResolutionContext): Any? =
        definition.definition(context.scope, context.parameters ?: emptyParametersHolder())

    abstract fun resolve(context: ResolutionContext): Any?
}
