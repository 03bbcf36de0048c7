package app.util3

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Shows the dialog fragment [classType], built through the manager's fragment factory, under
 * [tag]; [onResult], when given, runs once the dialog has closed (its fragment is destroyed).
 */
fun showFragment(
    fragmentManager: FragmentManager,
    classType: Class<out DialogFragment>,
    tag: String?,
    onResult: (() -> Unit)?,
) {
    val fragment = fragmentManager.fragmentFactory.instantiate(classType.classLoader!!, classType.name) as DialogFragment
    if (onResult != null) {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) onResult()
        })
    }
    fragment.show(fragmentManager, tag)
}
