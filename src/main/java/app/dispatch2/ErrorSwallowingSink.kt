package app.dispatch2

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * A sink that forwards all requests to a delegate and calls [onError] when [IOException] is thrown.
 * Once an error has occurred, writes are skipped. With [mode] 0, flush and close are still passed
 * on to the delegate; otherwise they are skipped as well.
 */
class ErrorSwallowingSink(
    delegate: Sink,
    val onError: (IOException) -> Unit,
    val mode: Int,
) : ForwardingSink(delegate) {
    /**
     * Never reset, so a failure lasts for the life of the sink.
     */
    var failed = false

    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // The bytes are still consumed, so the caller's buffer drains as if the write had
            // succeeded.
            source.skip(byteCount)
        } else {
            try {
                super.write(source, byteCount)
            } catch (ioe: IOException) {
                // Set before onError runs, so later writes are skipped even if the callback
                // throws.
                failed = true
                onError(ioe)
            }
        }
    }

    override fun close() {
        // With mode 0 the delegate is still closed after a failure.
        if (mode == 0 || !failed) {
            try {
                super.close()
            } catch (ioe: IOException) {
                failed = true
                onError(ioe)
            }
        }
    }

    override fun flush() {
        if (mode == 0 || !failed) {
            try {
                super.flush()
            } catch (ioe: IOException) {
                failed = true
                onError(ioe)
            }
        }
    }
}
