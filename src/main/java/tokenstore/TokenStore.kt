package tokenstore

/**
 * Where the token service (app.auth.TicketAccount) reads the client's settings from;
 * tokenstoreimpl.DefaultTokenStore holds them in the remote config.
 */
interface TokenStore
