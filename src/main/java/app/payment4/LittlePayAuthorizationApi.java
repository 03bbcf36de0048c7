package app.payment4;

import co.zenbevo.android.lib.payment.littlepay.wallet.model.LittlePayWalletAuthorizationRequest;

import io.reactivex.rxjava3.core.Completable;

import ui.a_2;
import ui.i_2;
import ui.o_2;
import ui.s_2;

public interface LittlePayAuthorizationApi {

    /**
     * Completes without a value, so callers only see whether the authorization succeeded or
     * failed.
     */
    @o_2("/providers/{provider}/authorize")
    public Completable authorize(
            @i_2("Authorization") String authorization,
            @s_2("provider") String littlePayInstance,
            @a_2 LittlePayWalletAuthorizationRequest authorizationRequest
    );

}
