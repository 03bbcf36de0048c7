@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package scopes

/** kotlinx.coroutines' scope coroutine (coroutineScope, withContext), as SafeCollector's context check skips it. */
internal typealias ScopedCoroutine = kotlinx.coroutines.internal.ScopeCoroutine<*>
