package app.jwt

import app.account.model.UserToken

/** The user's access token as the Authorization header value the SDK's APIs take ("Bearer …"). */
fun UserToken.toDisplayString(): String = token.getBearerHeader()
