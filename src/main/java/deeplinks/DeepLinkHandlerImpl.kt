package deeplinks

/** DeepLinkHandler under the name its importers use. */
typealias DeepLinkHandlerImpl = app.deeplink.product.DeepLinkHandler
