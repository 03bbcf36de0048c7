package locale

import java.util.Locale

/** A platform locale held by value; LocaleKey compares and hashes it by its language tag. */
class AppLocale(val locale: Locale)
