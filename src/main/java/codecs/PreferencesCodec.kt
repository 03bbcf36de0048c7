package codecs

/** The codec of the stored user preferences list (its key is "USER_PREFERENCES"). */
typealias PreferencesCodec = preferences.UserPreferencesAdapter
