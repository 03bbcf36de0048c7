package app.deeplink.product

/** DeepLinkHandler under the name the main scope's definitions give it. */
typealias DeepLinkHandlerImpl = DeepLinkHandler
