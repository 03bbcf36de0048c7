package co.zenbevo.android.lib.lifecycle_utx.viewbinding

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import co.zenbevo.android.lib.lifecycle_utx.lifecycle.doOnDestroy
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A property delegate that inflates a [ViewBinding] with the [LayoutInflater]
 * and root [ViewGroup] given by its producers, tied to the lifecycle of the
 * [LifecycleOwner] given by [lifecycleOwnerProducer].
 *
 * The alternative is to use a delegate like the one that exists
 * [fragmentBinding] but this doesn't provide the ability
 * to pass in the [ViewGroup] nor does it allow for an easy
 * way to get the [LayoutInflater]
 */
public class InflateViewBindingLazy<T : ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup?) -> T,
    private val lifecycleOwnerProducer: () -> LifecycleOwner,
    private val layoutInflaterProducer: () -> LayoutInflater,
    private val rootViewProducer: (() -> ViewGroup?)?
) : ReadOnlyProperty<Any, T> {

    internal var binding: T? = null

    /**
     * The clear is posted on the main looper.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun resolveBinding(
        thisRef: Any,
        property: KProperty<*>
    ): T {
        // A local copy lets the non-null binding be returned.
        var currBinding = binding
        if (currBinding == null) {
            // Inflates once; later reads reuse the cached binding until it is cleared.
            val localBinding = inflater.invoke(layoutInflaterProducer.invoke(), rootViewProducer?.invoke())
            binding = localBinding
            val lifecycle = lifecycleOwnerProducer.invoke().lifecycle
            currBinding = localBinding
            // Drop the binding once the lifecycle is destroyed
            lifecycle.doOnDestroy {
                // Posting defers the clear, so code still running during destruction can read the
                // binding; the next access after the clear inflates again.
                handler.post { binding = null }
            }
        }

        return currBinding
    }

    override operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        return resolveBinding(thisRef, property)
    }
}
