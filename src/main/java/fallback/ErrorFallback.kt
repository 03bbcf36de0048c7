package fallback

/** The onErrorReturn functions (common.ErrorReturnFunction; kind 13: a failed coupon becomes a Failure). */
typealias ErrorFallback = common.ErrorReturnFunction
