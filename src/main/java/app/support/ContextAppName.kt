package app.support

import android.content.Context
import android.text.SpannedString

/** [text] formatted with the app's name, as [String.formatWithAppName] does, with the context as receiver. */
fun Context.formatWithAppName(text: String): SpannedString = text.formatWithAppName(this)
