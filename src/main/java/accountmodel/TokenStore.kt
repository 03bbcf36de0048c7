package accountmodel

/** Where the signed-in token is kept: the auth manager (AuthManager) as the account manager takes it. */
typealias TokenStore = app.auth.api.AuthRepository
