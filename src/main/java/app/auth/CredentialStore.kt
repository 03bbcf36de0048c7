package app.auth

/**
 * The token endpoint that TicketAccount exchanges client credentials and refresh tokens at
 * (guess: the first commit names no other holder of TokenApi's `connect/token` calls).
 */
typealias CredentialStore = TokenApi
