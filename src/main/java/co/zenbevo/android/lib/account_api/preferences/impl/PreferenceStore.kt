package co.zenbevo.android.lib.account_api.preferences.impl

/** The user's preferences ([PreferencesManager]) under the name the trip recorder (TaskHandler kind 21) casts to. */
typealias PreferenceStore = PreferencesManager
