package co.zenbevo.android.lib.lifecycle_utx.viewbinding

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import co.zenbevo.android.lib.lifecycle_utx.lifecycle.doOnDestroy
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A property delegate that binds a [ViewBinding] to the [View] given by
 * [viewProducer], tied to the lifecycle of the [LifecycleOwner] given by
 * [lifecycleOwnerProducer].
 */
public class ViewBindingLazy<T : ViewBinding>(
    private val bindingProducer: (View) -> T,
    private val lifecycleOwnerProducer: () -> LifecycleOwner,
    private val viewProducer: () -> View
) : ReadOnlyProperty<Any, T> {

    internal var binding: T? = null

    private val handler = Handler(Looper.getMainLooper())

    private fun resolveBinding(
        thisRef: Any,
        property: KProperty<*>
    ): T {
        // A local copy lets the non-null binding be returned.
        var currBinding = binding
        if (currBinding == null) {
            // Binds on first read only; later reads reuse the cached binding until destruction
            // clears it.
            val localBinding = bindingProducer(viewProducer.invoke())
            binding = localBinding
            val lifecycle = lifecycleOwnerProducer.invoke().lifecycle
            currBinding = localBinding
            // Drop the binding once the lifecycle is destroyed
            lifecycle.doOnDestroy {
                // Posting defers the clear, so code still running during destruction can read the
                // binding; the next access binds afresh.
                handler.post { binding = null }
            }
        }

        return currBinding
    }

    override operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        return resolveBinding(thisRef, property)
    }
}
