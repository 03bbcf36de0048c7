package app.util3

import android.content.Context
import co.zenbevo.android.lib.models_common.validation.ValidationType

/** The validation texts in the static form the post-purchase screen calls. */
object ValidationUtils {
    /** How a ticket of [type] is validated, as the ticket screens tell it ([getValidationMessage]). */
    fun description(type: ValidationType, context: Context): String = type.getValidationMessage(context)
}
