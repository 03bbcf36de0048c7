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
    /** Brings back the disruptions the signed-in user hid (the settings' "restore hidden disruptions"). */
    fun restoreDisruptions(): Completable
    /** Whether a valid user is signed in, on each change of the token. */
    fun observeUserChanges(): Observable<Boolean>
    fun observeStoredUserInfo(): Observable<UserInfo>

    /** Runs [action] with the stored user and its token when the user is valid, else fails with 401. */
    fun performWithUser(action: (UserToken) -> Completable): Completable

    /** Runs [action] (which gives a Single) with the stored user and its token when the user is valid, else fails with 401. */
    fun performWithToken(action: (UserToken) -> Any): Single<*>

    /** [performWithToken] under the name the payment vault's view model calls it. */
    fun withAccount(action: (UserToken) -> Any): Single<*> = performWithToken(action)

    fun observeUserInfo(): Observable<UserInfo> = observeStoredUserInfo()

    /** The stored user, then each change (the wallet reads it with the device's tamper state). */
    fun observeAccount(): Observable<UserInfo> = observeStoredUserInfo()

    /** True while a valid user is stored, on each change (the store also tells of writes that leave it as it was). */
    fun observeSignInState(): Observable<Boolean> = observeStoredUserInfo().map { it.isValid() }.distinctUntilChanged()
}
