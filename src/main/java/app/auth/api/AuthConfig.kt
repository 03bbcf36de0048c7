package app.auth.api

/**
 * The account's token endpoint as the auth manager holds it: app.auth.TicketAccount, which builds
 * the token model from a token response and checks it.
 */
interface AuthConfig
