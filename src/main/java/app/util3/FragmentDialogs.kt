package app.util3

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows dialog fragments by class. */
object FragmentDialogs {
    /** Builds [type] through the manager's fragment factory, hands it [args] and shows it under [tag]. */
    @JvmStatic
    fun show(fragmentManager: FragmentManager, type: Class<out DialogFragment>, args: Bundle?, tag: String?) {
        val fragment = fragmentManager.fragmentFactory.instantiate(type.classLoader!!, type.name) as DialogFragment
        fragment.arguments = args
        fragment.show(fragmentManager, tag)
    }
}
