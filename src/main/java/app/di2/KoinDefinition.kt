/*
 * Pairs a definition registry with a singleton instance as one value.
 */
package app.di2

import di2.SingletonInstance
import registry.DefinitionRegistry

data class KoinDefinition(
    val module: DefinitionRegistry,
    val factory: SingletonInstance
)
