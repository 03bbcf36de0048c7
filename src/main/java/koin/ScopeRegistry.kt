/*
 * Keeps the set of scope qualifiers and a concurrent map of scopes by id. Both are seeded at
 * construction with the root scope, which is stored under the id "_root_" and the root qualifier.
 */
package koin

import org.koin.core.Koin
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.scope.Scope
import value.types.StringValue

/**
 * Registry of scopes; it starts out holding the root scope.
 */
@Suppress("WeakerAccess")
class ScopeRegistry(val koin: Koin) {

    val scopeQualifiers = hashSetOf<StringValue>()

    val scopes: ConcurrentHashMap<String, Scope> = ConcurrentHashMap()

    val rootScope = Scope(ROOT_QUALIFIER, "_root_", true, koin)

    init {
        scopeQualifiers.add(ROOT_QUALIFIER)
        scopes["_root_"] = rootScope
    }

    companion object {
        @JvmField
        val ROOT_QUALIFIER = StringValue("_root_")
    }

}
