/*
 * Splits the URL on '/', masks UUID segments through UuidMasker, then rejoins them.
 */
package co.zenbevo.android.lib.firebase_utx.crashlytics

abstract class UrlTransformer {
    open fun transform(url: String): String = url.split('/').joinToString("/", transform = UuidMasker)
}
