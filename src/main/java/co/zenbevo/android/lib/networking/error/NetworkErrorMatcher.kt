package co.zenbevo.android.lib.networking.error

/** The error-code checks (NetworkErrors) under the name the coupon screen calls them by. */
typealias NetworkErrorMatcher = NetworkErrors
