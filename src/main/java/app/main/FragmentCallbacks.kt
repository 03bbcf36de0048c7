/*
 * Fragment lifecycle callbacks whose behaviour is chosen by type. Kind 0 passes MainActivity's
 * bottom insets to a fragment whose view was just created. Kind 1 runs a stored function when a
 * fragment is destroyed.
 */
package app.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import functions.ZeroArgFunction
import mainscreen.BottomInsetsAware
import travel.nornerio.app.activities.main.MainActivity

class FragmentCallbacks(@JvmField val type: Int, @JvmField val target: Any) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, view: View, savedInstanceState: Bundle?) {
        when (type) {
            0 -> {
                val activity = target as MainActivity
                val insets = activity.bottomInsets
                // Only a visible fragment gets insets. A hidden fragment, or insets that are still
                // null, leaves visibleInsets null, so nothing is sent.
                val visibleInsets = if (insets == null || !fragment.isVisible) {
                    null
                } else {
                    insets
                }
                if (visibleInsets != null && fragment is BottomInsetsAware) {
                    fragment.onBottomInsets(activity.bottomOffset, visibleInsets)
                }
            }
        }
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        when (type) {
            // For kind 1, target must be a ZeroArgFunction, or the cast throws ClassCastException.
            1 -> (target as ZeroArgFunction<Any?>).invoke()
        }
    }
}
