package app.util2

/** The user's preferences as the preference store helpers name them. */
typealias PrivateAccountPreferences = co.zenbevo.android.lib.account_api.preferences.models.PreferenceModel
