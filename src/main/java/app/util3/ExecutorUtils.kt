/*
 * Creates a bounded thread pool and reads a view model's application.
 */
package app.util3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import threading.NamedThreadFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min

object ExecutorUtils {
    fun newFixedExecutor(daemon: Boolean): ExecutorService {
        // Uses one thread fewer than the processor count, held between 2 and 4: eight cores give 4
        // and two cores give 2.
        return Executors.newFixedThreadPool(
            max(2, min(Runtime.getRuntime().availableProcessors() - 1, 4)),
            NamedThreadFactory(daemon)
        )
    }

    val AndroidViewModel.applicationCast: Application
        get() = this.getApplication()

    /** The application of [viewModel] (the map's stops state mapper reports errors with it). */
    fun getApplicationFrom(viewModel: AndroidViewModel): Application = viewModel.getApplication()
}
