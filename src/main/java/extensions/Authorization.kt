package extensions

import app.account.model.UserToken

/** The Authorization header value the server APIs take for a signed-in user. */
fun authorization(token: UserToken): String = token.token.getBearerHeader()
