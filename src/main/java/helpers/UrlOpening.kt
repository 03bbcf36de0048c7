package helpers

import android.content.Context
import app.util3.MessageDisplay
import links.LinkRepository

/**
 * Opens [url] in the browser through this link repository, from [context] when there is one;
 * false when no app can show the page.
 */
fun LinkRepository.openUrl(url: String, context: Context?): Boolean = MessageDisplay.openUrl(this, url, context)
