@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package schema

/** The key of kotlinx.serialization's per-descriptor schema cache (a Kotlin-internal class of kotlinx-serialization-json). */
internal typealias CacheKey = kotlinx.serialization.json.internal.DescriptorSchemaCache.Key<*>
