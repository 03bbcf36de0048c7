/*
 * Wraps an Android Context so it can be passed on as one value.
 */
package app.android.context

import android.content.Context

class ContextHolder(val context: Context)
