package app.util3

import android.content.Context
import co.zenbevo.android.lib.models_common.validation.ValidationType

/** [getValidationMessage] in the call form the ticket details list uses. */
fun getValidationMessage(type: ValidationType, context: Context): String = type.getValidationMessage(context)
