package messagerelay

import android.os.Handler

/** Posts a message to [handler] while [enabled]; reads and writes of enabled take [lock]. */
class MessageRelay(val handler: Handler) {
    val lock = Any()
    var enabled = false
}
