package components

import com.google.firebase.components.ComponentRegistrar

/** Gives the Firebase components a registrar declares. */
interface ComponentsProvider {
    fun getComponents(componentRegistrar: ComponentRegistrar): List<*>
}
