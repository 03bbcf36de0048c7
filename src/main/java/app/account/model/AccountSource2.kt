package app.account.model

import app.account.update.AccountUpdateModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The signed-in user's account, as the app and the SDK modules use it; ZenbeVoUserManager is the
 * one implementation.
 */
interface AccountSource2 {
    fun accountExists(email: String): Single<*>
    fun deleteAccount(): Completable
    fun updateUser(update: AccountUpdateModel): Completable
    fun getCurrentUser(): Single<UserInfo>
    fun logout(): Completable
    fun isUserVerified(): Boolean
    fun resendVerificationEmail(): Completable
    fun observeUserChanges(): Observable<UserInfo>
    fun observeStoredUserInfo(): Observable<UserInfo>

    /** Runs [action] with the stored user. */
    fun performWithUser(action: (UserInfo) -> Completable): Completable

    /** Runs [action] (which gives a Single) with the stored user and its token when the user is valid, else fails with 401. */
    fun performWithToken(action: (UserToken) -> Any): Single<*>

    fun observeUserInfo(): Observable<UserInfo> = observeUserChanges()

    /** True while a valid user is stored. */
    fun observeSignInState(): Observable<Boolean> = observeStoredUserInfo().map { it.isValid() }
}
