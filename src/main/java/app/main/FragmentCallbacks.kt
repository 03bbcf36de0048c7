package app.main

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.f0_2
import functions.ZeroArgFunction
import travel.nornerio.app.activities.main.MainActivity

/**
 * The type picks the behaviour: 0 uses a MainActivity target in c, 1 invokes a ZeroArgFunction
 * target in d. Any other pairing does nothing.
 */
class FragmentCallbacks(@JvmField val type: Int, @JvmField val target: Any) : f0_2() {
    override fun c(fm: FragmentManager, fragment: Fragment, view: View) {
        when (type) {
            0 -> {
                val activity = target as MainActivity
                val insets = activity.bottomInsets
                // Insets go only to visible fragments, and only once the activity has them.
                val visibleInsets = if (insets == null || !fragment.isVisible) {
                    null
                } else {
                    insets
                }
                if (visibleInsets != null && fragment is BottomInsetsListener) {
                    fragment.onBottomInsetsChanged(activity.bottomOffset, visibleInsets)
                }
            }
        }
    }

    override fun d(fm: FragmentManager, f: Fragment) {
        when (type) {
            1 -> (target as ZeroArgFunction<Any?>).invoke()
        }
    }
}
