package app.util3

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor

/** The differ config of a list adapter: diffing runs on the given executor when one is passed. */
object AdapterConfigFactory {

    @JvmStatic
    fun <T> create(executors: Any?, diffCallback: DiffUtil.ItemCallback<T>): AsyncDifferConfig<T> =
        AsyncDifferConfig.Builder(diffCallback)
            .apply { if (executors is Executor) setBackgroundThreadExecutor(executors) }
            .build()

    @JvmStatic
    fun <T> createConfig(executors: Any?, diffCallback: DiffUtil.ItemCallback<T>): AsyncDifferConfig<T> =
        create(executors, diffCallback)
}
