package app.config4

import android.content.Context
import java.io.File

/**
 * Lambdas over an Android [context], chosen by [kind]. Kind 2: the app's cache directory, made
 * first if it is missing (where an image source may spill its data to a file).
 */
class ContextLambda(val kind: Int, val context: Context) : () -> File {
    override fun invoke(): File = when (kind) {
        2 -> context.cacheDir.apply { mkdirs() }
        else -> throw IllegalStateException("ContextLambda kind $kind")
    }
}
