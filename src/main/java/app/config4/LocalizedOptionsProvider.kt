/*
 * Lazily builds one of two context-backed values, chosen by initializerId. Id 0 gives a map from
 * each service string to its display label, and any other id gives a BitmapDefaults created from
 * the context.
 */
package app.config4

import travel.nornerio.app.R
import android.content.Context

import bitmap.BitmapDefaults

class LocalizedOptionsProvider(private val initializerId: Int, private val context: Context) :
    () -> Any {
    override fun invoke(): Any {
        when (initializerId) {
            0 -> {
                // Pairs each service with the label at the same index
                val services = context.resources.getStringArray(R.array.api_commslib_services)
                // The labels array must be at least as long as services, or labels[i] throws. If a
                // service appears twice, it keeps its last label, because toMap overwrites earlier
                // pairs.
                val labels = context.resources.getStringArray(R.array.api_commslib_services_labels)
                return services.mapIndexed { i, service -> Pair(service, labels[i]) }.toMap()
            }
            1 -> return BitmapDefaults.create(context)
            else -> return BitmapDefaults.create(context)
        }
    }
}
