package combiners

import di.DependenciesFactory
import javax.inject.Provider

/** Provides [first]'s and [second]'s values together with the component's dependencies. */
class TripleFactory(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val factory: DependenciesFactory,
    private val kind: Int
) : Provider<Triple<Any?, Any?, Any>> {
    override fun get(): Triple<Any?, Any?, Any> = Triple(first.get(), second.get(), factory.dependencies)
}
