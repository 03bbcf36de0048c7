package networking

/** JsonConverter under the name its first-commit importers use. */
typealias JsonConverter = co.zenbevo.android.lib.networking.api.JsonConverter
