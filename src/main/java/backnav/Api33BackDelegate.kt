/*
 * Keeps at most one back callback registered on a view's window dispatcher. startListening builds
 * it through the overridable createCallback and registers it, and stopListening unregisters it and
 * clears the field.
 */
package backnav

import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import com.google.android.material.motion.MaterialBackHandler

/**
 * Registers a back callback on the view's window from SDK 33 (Material's
 * Api33BackCallbackDelegate): back is handled, without the gesture's progress.
 */
open class Api33BackDelegate {
    private var callback: OnBackInvokedCallback? = null

    open fun createCallback(handler: MaterialBackHandler): OnBackInvokedCallback =
        OnBackInvokedCallback { handler.handleBackInvoked() }

    fun startListening(handler: MaterialBackHandler, view: View, priorityOverlay: Boolean) {
        // A repeated start while a callback is stored is ignored, so the handler is never
        // registered twice.
        if (callback != null) return
        // When no dispatcher is found, nothing is stored, so a later start can try again.
        val dispatcher = view.findOnBackInvokedDispatcher() ?: return
        val created = createCallback(handler)
        callback = created
        // Overlay priority lets this callback run ahead of default-priority callbacks.
        val priority = if (priorityOverlay) OnBackInvokedDispatcher.PRIORITY_OVERLAY else OnBackInvokedDispatcher.PRIORITY_DEFAULT
        dispatcher.registerOnBackInvokedCallback(priority, created)
    }

    fun stopListening(view: View) {
        val dispatcher = view.findOnBackInvokedDispatcher() ?: return
        callback?.let { dispatcher.unregisterOnBackInvokedCallback(it) }
        callback = null
    }
}
