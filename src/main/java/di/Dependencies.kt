package di

import javax.inject.Provider

/** The dependencies a component is built over, each by its index. */
interface Dependencies {
    fun dependency(index: Int): Any
}

/** Holds the component's dependencies for the factories built over them. */
class DependenciesFactory(@JvmField val dependencies: Dependencies)

/** Provides the dependency at [index]. */
class DependencyFactory(private val factory: DependenciesFactory, private val index: Int) : Provider<Any> {
    override fun get(): Any = factory.dependencies.dependency(index)
}
