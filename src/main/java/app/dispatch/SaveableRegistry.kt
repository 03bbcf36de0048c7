package app.dispatch

import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * Saves state for composables by key (Compose's SaveableStateRegistryImpl): the values restored
 * at start, consumed once each, and the providers asked for values at save. An entry
 * ([TaggedDispatcher] with the registry, key and provider) unregisters its provider.
 */
class SaveableRegistry(
    restored: Map<String, List<Any?>>?,
    private val canBeSaved: (Any) -> Boolean,
) : SaveableStateRegistry {
    private val restored: MutableMap<String, List<Any?>> = restored?.toMutableMap() ?: mutableMapOf()
    val valueProviders: MutableMap<String, MutableList<() -> Any?>> = mutableMapOf()

    override fun canBeSaved(value: Any): Boolean = canBeSaved.invoke(value)

    override fun consumeRestored(key: String): Any? {
        val list = restored.remove(key)
        return if (list != null && list.isNotEmpty()) {
            if (list.size > 1) restored[key] = list.subList(1, list.size)
            list[0]
        } else {
            null
        }
    }

    override fun registerProvider(key: String, valueProvider: () -> Any?): SaveableStateRegistry.Entry {
        require(key.isNotBlank()) { "Registered key is empty or blank" }
        valueProviders.getOrPut(key) { mutableListOf() }.add(valueProvider)
        return TaggedDispatcher(this, key, valueProvider, 5)
    }

    override fun performSave(): Map<String, List<Any?>> {
        val map = restored.toMutableMap()
        valueProviders.forEach { (key, list) ->
            val values = list.map { provider ->
                provider().also { check(it == null || canBeSaved(it)) { "item can't be saved" } }
            }
            if (values.isNotEmpty()) map[key] = values
        }
        return map
    }
}
