package registry

import com.google.firebase.components.ComponentRegistrar

/** Rewrites the components a Firebase registrar declares before they are registered. */
interface StripeStepFactory {
    fun processComponents(registrar: ComponentRegistrar): List<Any>
}
