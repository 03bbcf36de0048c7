/*
 * Maps an incoming value to a user lookup on a ZenbeVoUserManager, for use as an RxJava Function,
 * choosing the call by kind.
 */
package account;

import app.account.model.UserInfo;

import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager;

import io.reactivex.rxjava3.functions.Function;

public final class ApiFunction implements Function {

    public final int kind;
    public final ZenbeVoUserManager api;

    public ApiFunction(ZenbeVoUserManager api, int kind) {
        this.kind = kind;
        this.api = api;
    }

    @Override
    public final Object apply(Object t) {
        // Kind 0 casts the value to Number and drops its long value, so non-numeric input fails
        // with ClassCastException, then fetches the current user; every other kind passes the
        // UserInfo to fetchUserInfo.
        switch (this.kind) {
            case 0: {
                ((Number) t).longValue();
                return api.getCurrentUser();
            }
            case 1: {
                UserInfo userInfo = (UserInfo) t;
                return ZenbeVoUserManager.fetchUserInfo(this.api, userInfo);
            }
            case 2: {
                UserInfo userInfo = (UserInfo) t;
                return ZenbeVoUserManager.fetchUserInfo(this.api, userInfo);
            }
            default: {
                UserInfo userInfo = (UserInfo) t;
                return ZenbeVoUserManager.fetchUserInfo(this.api, userInfo);
            }
        }
    }
}
