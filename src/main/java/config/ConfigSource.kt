package config

/** NotificationPreferences under the name its importers use. */
typealias ConfigSource = preferences.NotificationPreferences
