package app.util2

import androidx.compose.runtime.Composer
import helpers.ColorResources

/**
 * Compose's colorResource as the decompiled content lambdas call it, with the composer they hold
 * (helpers.ColorResources, Java, hands it over): the colour resource's value, packed (Color.value).
 */
object ColorResolver {

    fun resolve(composer: Composer, colorRes: Int): Long = ColorResources.colorResource(composer, colorRes)
}
