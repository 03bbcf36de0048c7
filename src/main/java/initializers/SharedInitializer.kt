package initializers

import okhttp3.Call
import okhttp3.OkHttpClient

/** A shared lazy initializer; kind 7 makes the image loader's HTTP client. */
class SharedInitializer(private val kind: Int) : () -> Call.Factory {
    override fun invoke(): Call.Factory = when (kind) {
        7 -> OkHttpClient()
        else -> throw IllegalStateException("kind $kind")
    }
}
