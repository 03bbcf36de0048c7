package locale

/** Gives the current locales of the platform (Compose's PlatformLocaleDelegate). */
interface LocaleProvider {
    fun getLocales(): LocaleGroup
}
