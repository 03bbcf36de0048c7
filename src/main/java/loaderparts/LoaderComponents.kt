/*
 * Holds five lists of Coil components and copies them into a ComponentRegistry builder, by kind,
 * keeping each list's order.
 */
package loaderparts

import coil.ComponentRegistry
import coil.decode.Decoder
import coil.fetch.Fetcher
import coil.intercept.Interceptor
import coil.key.Keyer
import coil.map.Mapper

/** The image loader's components; [toRegistry] registers them in a Coil ComponentRegistry. */
class LoaderComponents(
    val interceptors: List<Interceptor>,
    val mappers: List<Pair<Mapper<out Any, out Any>, Class<out Any>>>,
    val keyers: List<Pair<Keyer<out Any>, Class<out Any>>>,
    val fetcherFactories: List<Pair<Fetcher.Factory<out Any>, Class<out Any>>>,
    val decoderFactories: List<Decoder.Factory>
) {
    /**
     * The casts drop the wildcard types so that the builder's typed add overloads accept each
     * pair; nothing is checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun toRegistry(): ComponentRegistry {
        val builder = ComponentRegistry.Builder()
        interceptors.forEach { builder.add(it) }
        // Each mapper is registered for the class paired with it, so a pair with the wrong class
        // compiles and fails only when used.
        mappers.forEach { builder.add(it.first as Mapper<Any, Any>, it.second as Class<Any>) }
        keyers.forEach { builder.add(it.first as Keyer<Any>, it.second as Class<Any>) }
        fetcherFactories.forEach { builder.add(it.first as Fetcher.Factory<Any>, it.second as Class<Any>) }
        decoderFactories.forEach { builder.add(it) }
        // Empty lists add nothing.
        return builder.build()
    }
}
