package app.auth

/**
 * The token endpoint that TicketAccount exchanges client credentials and refresh tokens at
 * (guess: nothing else holds TokenApi's `connect/token` calls).
 */
typealias CredentialStore = TokenApi
