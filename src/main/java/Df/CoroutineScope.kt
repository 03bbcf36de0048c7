package Df

/** kotlinx's CoroutineScope under the name the decompiled alert composables import. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
