package settings

/** The client configuration as the products module serves it. */
typealias ProductsConfiguration = app.config4.AppClientConfig
