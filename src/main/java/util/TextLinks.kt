package util

import android.content.Context
import android.text.util.Linkify
import app.util2.linkify

/**
 * The text with its marked links styled in [colorRes] (the markers removed), and the web
 * addresses in it made tappable with the platform's default link handling.
 */
fun String.asStringWithDefaultLinks(context: Context, colorRes: Int): CharSequence =
    linkify(context, colorRes, null, false, null).also { Linkify.addLinks(it, Linkify.WEB_URLS) }
