/*
 * Keeps singleton instances under an index key built from each definition's primary type,
 * qualifier and scope qualifier, along with linked registries added through addModules. Each
 * registry gets a random UUID, and equality and hashing use only that id.
 */
package registry

import di2.SingletonInstance
import org.koin.core.definition.indexKey
import java.util.UUID
import app.util2.GaloisFieldUtil

class DefinitionRegistry(val isRoot: Boolean) {
    val id = UUID.randomUUID().toString()

    val createdKeys = HashSet<String>()
    val mappings = HashMap<String, SingletonInstance>()

    val seenKeys = HashSet<String>()
    val modules = ArrayList<DefinitionRegistry>()

    fun addModules(module: Collection<DefinitionRegistry>) {
        modules.addAll(module)
    }

    fun register(instance: SingletonInstance) {
        val definition = instance.definition
        val key = indexKey(definition.primaryType, definition.qualifier, definition.scopeQualifier)

        addMapping(key, instance)
    }

    fun addMapping(mapping: String, instance: SingletonInstance) {
        // A later instance with the same key replaces the earlier one.
        mappings[mapping] = instance
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefinitionRegistry) return false

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
