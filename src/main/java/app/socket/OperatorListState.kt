package app.socket

import androidx.core.os.TraceCompat
import androidx.emoji2.text.EmojiCompat

/**
 * Runnables chosen by kind. Kind 0 (and any other) loads EmojiCompat's font once it is configured,
 * as EmojiCompatInitializer does after the first resumed activity (StartupObserver posts it 500 ms
 * later on the main looper).
 */
class OperatorListState(private val kind: Int) : Runnable {
    override fun run() {
        try {
            TraceCompat.beginSection("EmojiCompat.EmojiCompatInitializer.run")
            if (EmojiCompat.isConfigured()) {
                EmojiCompat.get().load()
            }
        } finally {
            TraceCompat.endSection()
        }
    }
}
