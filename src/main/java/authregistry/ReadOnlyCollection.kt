package authregistry

/** The sign-in providers' read-only set (app.auth.ReadOnlyCollection), under the name its definition imports. */
typealias ReadOnlyCollection = app.auth.ReadOnlyCollection
