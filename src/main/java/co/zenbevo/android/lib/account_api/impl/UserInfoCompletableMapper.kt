/*
 * Maps a UserInfo to a Completable that runs the given token action. A valid user's action runs
 * through AuthRepository.whenAuthorized, with the Completable lifted to a Single of Unit and back.
 * An invalid user fails at once.
 */
package co.zenbevo.android.lib.account_api.impl

import app.account.model.UserInfo
import app.account.model.UserToken
import app.auth.impl.AuthRepository
import co.zenbevo.android.lib.networking.error.NetworkErrorException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import java.net.HttpURLConnection

class UserInfoCompletableMapper(private val manager: ZenbeVoUserManager, private val function: (UserToken) -> Completable)
    : Function<UserInfo, Completable> {

    override fun apply(t: UserInfo): Completable {
        return when (t.isValid()) {
            true -> {
                val performer = ZenbeVoUserManagerPerformWithTokenCompletable(t, function)
                (manager.api as AuthRepository).whenAuthorized { performer(it).toSingleDefault(Unit) }.ignoreElement()
            }
            // Fails as an HTTP 401 response error, without calling the action.
            false -> Completable.error(NetworkErrorException.Response(HttpURLConnection.HTTP_UNAUTHORIZED, null, null))
        }
    }
}
