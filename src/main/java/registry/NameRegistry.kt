package registry

import java.util.Collections

/** The simple names of the definitions built so far, in the order they were first built. */
object NameRegistry {
    val names: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    fun register(name: String) {
        names.add(name)
    }
}
