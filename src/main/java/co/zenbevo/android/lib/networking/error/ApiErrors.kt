package co.zenbevo.android.lib.networking.error

/** NetworkErrors (the API error-code checks) under the name its first-commit importers use. */
typealias ApiErrors = NetworkErrors
