/*
 * Only the callback factory changes here: the base class's startListening registers whatever
 * createCallback returns, so it registers an animation callback.
 */
package backnav

import android.window.BackEvent
import android.window.OnBackAnimationCallback
import android.window.OnBackInvokedCallback
import androidx.activity.BackEventCompat
import com.google.android.material.motion.MaterialBackHandler

/** From SDK 34 the callback also passes the gesture's start, progress and cancel on. */
class Api34BackDelegate : Api33BackDelegate() {
    override fun createCallback(handler: MaterialBackHandler): OnBackInvokedCallback = object : OnBackAnimationCallback {
        // Each platform BackEvent is wrapped in a BackEventCompat, the type the Material handler
        // takes.
        override fun onBackStarted(backEvent: BackEvent) = handler.startBackProgress(BackEventCompat(backEvent))

        override fun onBackProgressed(backEvent: BackEvent) = handler.updateBackProgress(BackEventCompat(backEvent))

        override fun onBackInvoked() = handler.handleBackInvoked()

        override fun onBackCancelled() = handler.cancelBackProgress()
    }
}
