package app.util3

import android.content.Context
import java.util.concurrent.TimeUnit
import travel.nornerio.app.R
import v4.DialogManager

/** Closes the error (or progress) dialog being shown. */
fun DialogManager.dismissErrorDialog() = dismissDialogs()

/**
 * How long a verification request may run, in milliseconds: the app's verification_timeout, read
 * in [unit]; null when it is not positive, and the request then runs without a timeout.
 */
fun timeoutMillis(context: Context, unit: TimeUnit): Long? =
    context.resources.getInteger(R.integer.verification_timeout).takeIf { it > 0 }?.let { unit.toMillis(it.toLong()) }
