package deeplinks

/** DeepLinkHandler under the name its first-commit importers use. */
typealias DeepLinkHandlerImpl = app.deeplink.product.DeepLinkHandler
