package app.util3

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows dialog fragments by class, so the fragment manager's factory (Koin's) builds them. */
object DialogFragmentHelper {
    fun show(manager: FragmentManager, fragmentClass: Class<out DialogFragment>, arguments: Bundle?, tag: String?) {
        val fragment = manager.fragmentFactory.instantiate(fragmentClass.classLoader!!, fragmentClass.name) as DialogFragment
        fragment.arguments = arguments
        fragment.show(manager, tag)
    }
}
