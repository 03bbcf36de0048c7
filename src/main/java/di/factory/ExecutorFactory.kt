package di.factory

import C0.o_2
import Eb.e_2
import Eb.q_2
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
enum class ExecutorFactory : e_2 {
    IO { override fun h(components: o_2) = ExecutorHolder(components.d(q_2(IoQualifier::class.java, Executor::class.java)) as Executor) },
    UI { override fun h(components: o_2) = ExecutorHolder(components.d(q_2(UiQualifier::class.java, Executor::class.java)) as Executor) },
    COMPUTE { override fun h(components: o_2) = ExecutorHolder(components.d(q_2(ComputeQualifier::class.java, Executor::class.java)) as Executor) },
    BACKGROUND { override fun h(components: o_2) = ExecutorHolder(components.d(q_2(BackgroundQualifier::class.java, Executor::class.java)) as Executor) },
}
