/*
 * Maps a UserInfo to a Single. A valid user yields the account id, and an invalid one yields an
 * IllegalStateException error, so any chain built on it fails when the user is signed out.
 */
package app.passenger.events

import app.account.model.UserInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object SignedInUserMapper :
    Function<Any, Any> {
    override fun apply(param_userInfo: Any): Any {
        param_userInfo as UserInfo

        return if(param_userInfo.isValid()){
            // authorised.
            Single.just(param_userInfo.accountId)
        } else {
            // unauthorised.
            Single.error<Any>(IllegalStateException("User is signed out."))
        }
    }
}
