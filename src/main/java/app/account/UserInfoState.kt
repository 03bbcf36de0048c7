package app.account

import app.account.model.UserInfo

/** A profile of a signed-in user: a valid one (not the empty or the error profile). */
internal fun UserInfo.isSignedIn(): Boolean = isValid()
