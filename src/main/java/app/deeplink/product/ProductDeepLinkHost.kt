package app.deeplink.product

/**
 * The main screen's host as the product deep links see it (app.main.Host joins it); no caller uses a member of it.
 */
interface ProductDeepLinkHost
