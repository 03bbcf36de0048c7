@file:OptIn(InternalComposeApi::class)

package app.util2

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

/**
 * The string resource readers of SerialUtils.kt under the class name their callers use: the
 * composable [getString] and [getStringWithArgs] (Java calls them by their compiled signatures,
 * with the composer), and [getString2] for content lambdas that hold the composer themselves.
 */
object SerialUtils {

    @JvmStatic
    @Composable
    fun getString(@StringRes resId: Int): String = app.util2.getString(resId)

    @JvmStatic
    @Composable
    fun getStringWithArgs(@StringRes resId: Int, args: Array<Any>): String =
        app.util2.getStringWithArgs(resId, *args)

    /** The string resource [resId], read through the composition's context (LocalContext). */
    @JvmStatic
    fun getString2(composer: Composer, @StringRes resId: Int): String =
        composer.consume(LocalContext).getString(resId)
}
