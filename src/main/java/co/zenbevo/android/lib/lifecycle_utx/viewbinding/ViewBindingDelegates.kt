package co.zenbevo.android.lib.lifecycle_utx.viewbinding

import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** The binding of [activity]'s content view, made with [bind] on first read: see [activityBinding]. */
@JvmName("viewBindingOf")
public fun <T : ViewBinding> viewBinding(activity: ComponentActivity, bind: (View) -> T): ViewBindingLazy<T> =
    activity.activityBinding(bind)

/** The binding of this activity's content view: see [activityBinding]. */
public fun <T : ViewBinding> ComponentActivity.viewBinding(bind: (View) -> T): ViewBindingLazy<T> =
    activityBinding(bind)

/** The binding of this fragment's view, dropped with the view: see [fragmentBinding]. */
public fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ViewBindingLazy<T> =
    fragmentBinding(bind)

/** The binding of [fragment]'s view, dropped with the view: see [fragmentBinding]. */
@JvmName("fragmentBindingOf")
public fun <T : ViewBinding> fragmentBinding(fragment: Fragment, bind: (View) -> T): ViewBindingLazy<T> =
    fragment.fragmentBinding(bind)
