package deeplinks

/** The deep-link navigator (app.deeplink.product.DeepLinkParser), under the name the main scope's definition casts its host to. */
typealias ProductDeepLinkHandler = app.deeplink.product.DeepLinkParser
