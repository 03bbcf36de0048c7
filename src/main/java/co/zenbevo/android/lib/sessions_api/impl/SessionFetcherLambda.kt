/*
 * Fetches sessions of one fixed type, passing the fetcher the token value and user id from a
 * UserToken.
 */
package co.zenbevo.android.lib.sessions_api.impl

import app.account.model.UserToken
import fetching.SessionFetcher

internal class SessionFetcherLambda(private val fetcher: SessionFetcher, private val sessionType: String): (UserToken) -> Any{
    override fun invoke(userToken: UserToken): Any = fetcher.fetch(userToken.token.value(), userToken.user.id, sessionType)
}
