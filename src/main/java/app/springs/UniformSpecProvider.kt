/*
 * Builds one spring spec from the given damping ratio and stiffness, and hands that same spec out
 * for any index.
 */
package app.springs

import app.animation.FloatSpec
import app.animation.SpecProvider
import app.animation.SpringFloatSpec

/** The same spring for every dimension. */
class UniformSpecProvider(dampingRatio: Float, stiffness: Float) : SpecProvider {
    private val spec = SpringFloatSpec(dampingRatio, stiffness, 0.01f)

    /**
     * The index is ignored, so every caller shares the one spec instance built at construction.
     */
    override fun get(index: Int): FloatSpec = spec
}
