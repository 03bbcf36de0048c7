package ui

import androidx.fragment.app.Fragment
import appbar.AppBarBinding

/** The nearest parent fragment that is an [AppBarBinding], else the activity if it is one; null when none is. */
fun Fragment.findParentAppBarBinding(): AppBarBinding? {
    var parent = parentFragment
    while (parent != null) {
        if (parent is AppBarBinding) return parent
        parent = parent.parentFragment
    }
    return activity as? AppBarBinding
}
