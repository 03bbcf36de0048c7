package app.callbacks

import androidx.activity.OnBackPressedCallback

/** A back callback that runs [onBackPressed] on itself (so it can disable or remove itself). */
class BackPressedCallback(
    enabled: Boolean,
    private val onBackPressed: BackPressedCallback.() -> Unit,
) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        onBackPressed()
    }
}
