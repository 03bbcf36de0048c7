package product

/** The travel-token manager (the smartcards a product can be loaded onto) under the name the gifting checkout takes it. */
typealias ProductRepository = travel.tokens.PelmeTorManager
