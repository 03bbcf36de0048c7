package extensions

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

/** Handles every back press with [onBack] (an always enabled callback added to this dispatcher). */
fun OnBackPressedDispatcher.pressedDispatcher(onBack: () -> Unit) {
    addCallback(object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onBack()
    })
}
