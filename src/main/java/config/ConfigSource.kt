package config

/** NotificationPreferences under the name its first-commit importers use. */
typealias ConfigSource = preferences.NotificationPreferences
