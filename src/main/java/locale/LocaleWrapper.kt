package locale

/** One platform locale (AppLocale), under the name its users import. */
typealias LocaleWrapper = AppLocale
