package co.zenbevo.android.lib.networking.error

/** NetworkErrors under the name its importers use. */
typealias NetworkErrorChecks = co.zenbevo.android.lib.networking.error.NetworkErrors
