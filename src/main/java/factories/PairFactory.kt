package factories

import di.DependenciesFactory
import javax.inject.Provider

/** Provides the component's dependencies paired with [provider]'s value. */
class PairFactory(
    private val kind: Int,
    private val factory: DependenciesFactory,
    private val provider: Provider<*>,
    private val flag: Boolean
) : Provider<Pair<Any, Any?>> {
    override fun get(): Pair<Any, Any?> = Pair(factory.dependencies, provider.get())
}
