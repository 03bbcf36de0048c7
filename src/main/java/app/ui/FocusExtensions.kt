package app.ui

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Clears the focused view (the search field) and closes the keyboard it opened. */
fun Activity.requestFocusCleared() {
    val view = currentFocus ?: return
    view.clearFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}
