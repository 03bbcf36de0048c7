package app.support

/** The key an API's client is registered under (as Play services' Api.ClientKey); [kind] tells which API. */
class ScopeSet(val kind: Int)
