package app.util3

import android.view.View
import androidx.core.view.WindowInsetsCompat
import components.ComponentHolder
import io.reactivex.rxjava3.core.Observable

/** [setOnApplyInsetsListener] in the static call form (file class name) the wallet screen uses. */
object ViewExtensionsKt {
    /** Gives [view] the insets listener [listener] (a (view, insets) -> insets function). */
    @JvmStatic
    fun setOnApplyInsetsListener(view: View, listener: (Any?, Any?) -> Any?) =
        view.setOnApplyInsetsListener { v, insets -> listener(v, insets) as WindowInsetsCompat }
}

/** [throttleClicks] in the static call form (file class name) the wallet screen uses. */
object ViewUtilKt {
    /** [view]'s clicks, at most one per the config's debounce window. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun throttleClicks(view: View, configManager: ComponentHolder): Observable<Any> = view.throttleClicks(configManager) as Observable<Any>
}
