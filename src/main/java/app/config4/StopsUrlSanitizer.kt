/*
 * Masks the stop identifier with "**" in transit stop URLs after the base transformer has run.
 */
package app.config4

import co.zenbevo.android.lib.firebase_utx.crashlytics.UrlTransformer

class StopsUrlSanitizer : UrlTransformer() {

    override fun transform(url: String): String {
        val newUrl = super.transform(url)
        if (newUrl.contains("/transit/stops/") && newUrl.contains("/arrivals")) {
            return newUrl.split("/")
                .mapIndexed { i, v ->
                    if (i == newUrl.split("/").size - 2) "**" else v
                }
                .joinToString("/")
        } else if (newUrl.contains("/transit/stops/")) {
            return newUrl.split("/")
                .mapIndexed { i, v ->
                    if (i == newUrl.split("/").size - 1) "**" else v
                }
                .joinToString("/")
        }
        return newUrl
    }
}
