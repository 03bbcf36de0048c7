/*
 * A Firebase ComponentFactory whose kind selects which qualified Executor to fetch from the
 * ComponentContainer and wrap in an ExecutorHolder. The four companion instances cover kinds 0 to
 * 3, one per qualifier.
 */
package wb

import com.google.firebase.components.ComponentContainer
import com.google.firebase.annotations.concurrent.Background as BackgroundQualifier
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.UiThread
import Df.ExecutorHolder
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor

class ExecutorFactory(@JvmField val kind: Int) : ComponentFactory<Any?> {
    companion object {

        @JvmField
        val ioExecutor: ExecutorFactory = ExecutorFactory(0)

        @JvmField
        val uiExecutor: ExecutorFactory = ExecutorFactory(1)

        @JvmField
        val computeExecutor: ExecutorFactory = ExecutorFactory(2)

        @JvmField
        val backgroundExecutor: ExecutorFactory = ExecutorFactory(3)
    }

    /**
     * A new ExecutorHolder is built on every create call.
     */
    override fun create(c: ComponentContainer): Any? =
        when (this.kind) {
            // Each branch asks the container for the Executor registered under one annotation
            // qualifier; the cast throws if that registration is not an Executor.
            0 ->
                ExecutorHolder(
                    c.get(Qualified(Blocking::class.java, Executor::class.java)) as Executor,
                )

            1 ->
                ExecutorHolder(
                    c.get(Qualified(UiThread::class.java, Executor::class.java)) as Executor,
                )

            // The instance named computeExecutor gets the Lightweight executor.
            2 ->
                ExecutorHolder(
                    c.get(Qualified(Lightweight::class.java, Executor::class.java)) as Executor,
                )

            else ->
                ExecutorHolder(
                    c.get(Qualified(BackgroundQualifier::class.java, Executor::class.java)) as Executor,
                )
        }
}
