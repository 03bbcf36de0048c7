@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.dispatch5

/** Firebase Sessions' settings source (DispatchTask's kind reads the local manifest overrides). */
typealias SettingsSource = com.google.firebase.sessions.settings.SettingsProvider
