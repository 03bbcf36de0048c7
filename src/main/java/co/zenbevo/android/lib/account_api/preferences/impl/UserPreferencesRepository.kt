package co.zenbevo.android.lib.account_api.preferences.impl

/** The user's preferences manager, as DispatchTask reads the preference stores and switches from it. */
typealias UserPreferencesRepository = ZenbeVoPreferencesManager
