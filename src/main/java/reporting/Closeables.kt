package reporting

import android.util.Log
import java.io.Closeable
import java.io.IOException

object Closeables {
    /** Closes [closeable] if there is one; a failure to close is logged with [message]. */
    fun closeOrLog(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
