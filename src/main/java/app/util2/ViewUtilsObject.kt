package app.util2

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable

/** ViewUtils.kt's helpers as the gifting screen calls them: ViewUtils.x(view). */
object ViewUtils {
    /** The text after each change of [view] (its afterTextChangeEvents' editable, "" when none). */
    @JvmStatic
    fun afterTextChangeEvents(view: TextView): Observable<CharSequence> =
        view.afterTextChangeEvents().map { it.editable ?: "" }
}

/** Hides the keyboard opened for [view] while this fragment shows it. */
@Suppress("UnusedReceiverParameter")
fun Fragment.hideKeyboard(view: View): Unit = view.hideKeyboard()
