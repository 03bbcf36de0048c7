package co.zenbevo.android.lib.networking.error

/** NetworkErrors (the API error-code checks) under the name its importers use. */
typealias ApiErrors = NetworkErrors
