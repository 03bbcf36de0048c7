package repository

/** The travel-token manager under the name the gifting checkout's factory asks Koin for (the view model's productRepository). */
typealias CheckoutRepository = travel.tokens.PelmeTorManager
