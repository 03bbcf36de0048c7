/*
 * Maps the signed-in flag to a single that yields user info. When the user is signed in, it
 * fetches the info with an authorised token and stores it through the user manager; otherwise it
 * yields the empty user info at once. The manager supplies both the auth API and the repository,
 * which are cast from its getters.
 */
package co.zenbevo.android.lib.account_api.impl;

import app.account.model.UserInfo;

import account.AccountRepository;

import app.auth.AuthManager;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import kotlin.NoWhenBranchMatchedException;

public final class RefreshUserInfoFunction implements Function<Boolean, Single<UserInfo>> {
    @Override
    public Single<UserInfo> apply(Boolean authenticated) {
        // A null flag throws a NullPointerException when it is unboxed here.
        if(authenticated) {
            // The authorised fetch is stored; any failure gives UserInfo.ERROR.
            return ((AuthManager) userManager.getApi()).whenAuthorized(token ->
                    ((AccountRepository) userManager.getConfig()).fetchUserInfo(token).flatMap(userManager::storeUserInfo))
                .onErrorReturnItem(UserInfo.Companion.getERROR());
        } else if(!authenticated) {
            return Single.just(UserInfo.Companion.getEMPTY());
        } else throw new NoWhenBranchMatchedException();
    }

    public final co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager userManager;

    public RefreshUserInfoFunction(co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager userManager) {
        this.userManager = userManager;
    }
}
