package coroutineinternal

/**
 * The scope a composition's coroutines run in (kotlinx's internal ContextScope, which
 * createCompositionCoroutineScope builds), seen as the public CoroutineScope it implements.
 */
typealias ContextScope = kotlinx.coroutines.CoroutineScope
