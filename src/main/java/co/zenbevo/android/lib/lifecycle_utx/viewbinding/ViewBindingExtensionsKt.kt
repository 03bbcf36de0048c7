package co.zenbevo.android.lib.lifecycle_utx.viewbinding

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Binds the single child of the activity's content view with [provider]
 * (eg. as created by an arbitrary [ViewBinding])
 */
@Suppress("FunctionName")
public fun <T : ViewBinding> ComponentActivity.activityBinding(
    provider: View.() -> T
): ViewBindingLazy<T> {
    // The content view is looked up on first access, so after setContentView; its first child is
    // the layout root.
    return ViewBindingLazy(
        bindingProducer = provider,
        lifecycleOwnerProducer = { this },
        viewProducer = {
            val content = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) requireViewById<View>(android.R.id.content) else {
                // Below API 28 this reproduces requireViewById's failure on a missing view.
                this.findViewById<View>(android.R.id.content)
                    ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
            }

            (content as ViewGroup).getChildAt(0)
        })
}

/**
 * The same, for a bind function of the merged kind lambdas (`(Any?) -> Any?`, given the content
 * view's first child); the binding it returns must be a [T].
 */
@Suppress("UNCHECKED_CAST")
@JvmName("activityBindingOfKind")
public fun <T : ViewBinding> ComponentActivity.activityBinding(
    provider: (Any?) -> Any?
): ViewBindingLazy<T> {
    val bind: View.() -> T = { provider(this) as T }
    return activityBinding(bind)
}

/**
 * Must be read only while the fragment's view exists; the binding is dropped with the view
 * lifecycle.
 */
public fun <T : ViewBinding> Fragment.fragmentBinding(
    bindingProducer: (View) -> T
): ViewBindingLazy<T> {
    return ViewBindingLazy(
        bindingProducer = bindingProducer,
        lifecycleOwnerProducer = { viewLifecycleOwner },
        viewProducer = { requireView() }
    )
}

/**
 * The same, for a bind function of the merged kind lambdas (`(Any?) -> Any?`, given the view);
 * the binding it returns must be a [T].
 */
@Suppress("UNCHECKED_CAST")
@JvmName("fragmentBindingOfKind")
public fun <T : ViewBinding> Fragment.fragmentBinding(
    bindingProducer: (Any?) -> Any?
): ViewBindingLazy<T> = fragmentBinding { view: View -> bindingProducer(view) as T }

/**
 * Provide me with the inflate function of the [ViewBinding] you would like
 * to inflate and I will return it to you
 */
public fun <T : ViewBinding> Fragment.inflateFragmentBinding(
    inflater: (LayoutInflater, ViewGroup?) -> T
): InflateViewBindingLazy<T> {
    return InflateViewBindingLazy(
        inflater = inflater,
        lifecycleOwnerProducer = { viewLifecycleOwner },
        layoutInflaterProducer = { layoutInflater },
        rootViewProducer = { activity?.findViewById(id) }
    )
}
