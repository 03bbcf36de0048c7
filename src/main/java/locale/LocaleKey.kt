/*
 * Wraps an AppLocale so that hash-based lookups treat two wrappers as equal whenever their locales
 * have the same language tag.
 */
package locale

internal class LocaleKey(val locale: AppLocale) {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleKey) return false
        if (this === other) return true

        return locale.locale.toLanguageTag() == other.locale.locale.toLanguageTag()
    }

    /**
     * Hashes the same tag that equals compares, so equal keys always share a hash.
     */
    override fun hashCode(): Int {
        return locale.locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.locale.toLanguageTag()
    }
}
