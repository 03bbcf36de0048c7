package app.util3

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor

/** The differ config of a list adapter: diffing runs on the given executor when one is passed. */
object AdapterConfigFactory {

    /** [diffCallback] may compare a wider type than the list holds (an ItemCallback<Any> for a list of rows). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> create(executors: Any?, diffCallback: DiffUtil.ItemCallback<in T>): AsyncDifferConfig<T> =
        AsyncDifferConfig.Builder(diffCallback as DiffUtil.ItemCallback<T>)
            .apply { if (executors is Executor) setBackgroundThreadExecutor(executors) }
            .build()

    @JvmStatic
    fun <T> createConfig(executors: Any?, diffCallback: DiffUtil.ItemCallback<T>): AsyncDifferConfig<T> =
        create(executors, diffCallback)
}
