package gifting

/** The payment-method source (auth.result.ImageLoader) under the name the gifting checkout takes it. */
typealias GiftingRepository = auth.result.ImageLoader
