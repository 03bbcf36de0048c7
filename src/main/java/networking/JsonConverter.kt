package networking

/** JsonConverter under the name its importers use. */
typealias JsonConverter = co.zenbevo.android.lib.networking.api.JsonConverter
