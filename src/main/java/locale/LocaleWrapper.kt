package locale

/** One platform locale (AppLocale), under the name its first-commit users import. */
typealias LocaleWrapper = AppLocale
