package di.factory

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import Df.ExecutorHolder
import di.qualifier.BackgroundQualifier
import di.qualifier.ComputeQualifier
import di.qualifier.IoQualifier
import di.qualifier.UiQualifier
import java.util.concurrent.Executor

/**
 * Constants differ only in the qualifier passed with Executor to q_2. Each cast throws
 * ClassCastException when d returns a non-Executor.
 */
enum class ExecutorFactory : ComponentFactory<Any?> {
    IO { override fun create(components: ComponentContainer) = ExecutorHolder(components.get(Qualified(IoQualifier::class.java, Executor::class.java)) as Executor) },
    UI { override fun create(components: ComponentContainer) = ExecutorHolder(components.get(Qualified(UiQualifier::class.java, Executor::class.java)) as Executor) },
    COMPUTE { override fun create(components: ComponentContainer) = ExecutorHolder(components.get(Qualified(ComputeQualifier::class.java, Executor::class.java)) as Executor) },
    BACKGROUND { override fun create(components: ComponentContainer) = ExecutorHolder(components.get(Qualified(BackgroundQualifier::class.java, Executor::class.java)) as Executor) },
}
