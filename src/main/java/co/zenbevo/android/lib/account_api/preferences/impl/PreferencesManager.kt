package co.zenbevo.android.lib.account_api.preferences.impl

/** The preferences manager under the package of its implementation. */
typealias PreferencesManager = preferences.PreferencesManager
