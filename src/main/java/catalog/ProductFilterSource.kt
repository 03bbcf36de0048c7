package catalog

/**
 * The product list adapter's text source (ProductListAdapterFactory passes it as the adapter's
 * string provider, which reads the app context's resources from it): the app's resource provider.
 */
typealias ProductFilterSource = app.resources.ResourceProvider
