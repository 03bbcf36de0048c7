package app.resources

/** The resources the product, ticket and checkout screens format their text with. */
interface ResourceProvider
