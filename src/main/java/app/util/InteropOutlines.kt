package app.util

import app.icon.StreamConfig

import app.node.DrawFlag
import app.node.ViewModelBase

import androidx.lifecycle.C_2

// Two of InteropUtils.kt's compiler-outlined snippets, kept apart and out of the build: nothing in
// the project calls them, and the library call at their end (an obfuscated lifecycle helper, a
// draw-node flag setter) can't be read from its arguments, so no served API is named for them.

/**
 * When no observer option is stored, null is passed on.
 */
fun dropLifecycleObserver(config: StreamConfig) {
    val observer = config.retrieveOrDefault(EmptyValue.OBSERVER_OPTION, null)
    C_2.H(observer)
}

fun applyDrawFlag(node: ViewModelBase, flag: DrawFlag) {
    node.setFlag(flag, 1)
}
