@file:Suppress("DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines

/** A job's handle on its parent (kotlinx.coroutines ChildHandle), under the name its first-commit importers use. */
typealias ParentHandle = kotlinx.coroutines.ChildHandle
