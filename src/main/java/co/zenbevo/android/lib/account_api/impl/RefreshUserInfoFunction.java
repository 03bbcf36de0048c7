package co.zenbevo.android.lib.account_api.impl;

import app.account.model.UserInfo;

import app.auth.AuthManager;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import kotlin.NoWhenBranchMatchedException;

public final class RefreshUserInfoFunction implements Function<Boolean, Single<UserInfo>> {
    @Override
    public Single<UserInfo> apply(Boolean authenticated) {
        // Unboxing a null Boolean throws NullPointerException before either branch runs.
        if(authenticated) {
            // The result of the authorised call goes through g with UserInfo.ERROR.
            return ((AuthManager) userManager.api).whenAuthorized(new ZenbeVoUserManager$refreshUserInfo$1$1(userManager)).g(UserInfo.ERROR);
        } else if(!authenticated) {
            // Without authentication, this returns UserInfo.EMPTY and never calls whenAuthorized.
            return Single.d(UserInfo.EMPTY);
        } else throw new NoWhenBranchMatchedException();
    }

    public final co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager userManager;

    public RefreshUserInfoFunction(co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager userManager) {
        this.userManager = userManager;
    }
}
