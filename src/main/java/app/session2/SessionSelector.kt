/*
 * Gates users and picks the current session for an RxJava chain. test lets a user through only
 * when the user is valid and the manager's config enables the "ZenbeVo" session key. apply unwraps
 * a held session list and returns the first session valid at the manager's clock time. Both
 * methods cast manager or holder objects to concrete types, so a different type fails with a cast
 * error.
 */
package app.session2

import app.account.model.UserInfo
import app.config4.AppClientConfig
import app.resource.ValueHolder
import util.DateTimeUtils
import co.zenbevo.android.lib.utqr.UtQrException
import co.zenbevo.android.lib.utqr.impl.UtQrManager
import co.zenbevo.android.lib.utqr.models.UtQrSessionListModel
import co.zenbevo.android.lib.utqr.models.UtQrSessionModel
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class SessionSelector(
    private val manager: UtQrManager
) : Predicate<UserInfo>, Function<ValueHolder<*>, UtQrSessionModel> {
    override fun test(
        userInfo: UserInfo
    ): Boolean {
        // Both conditions must hold: a valid user and the "ZenbeVo" key enabled in config.
        return userInfo.isValid() &&
            (manager.qrSource as AppClientConfig).config.enabledSessionKeys
                .contains("ZenbeVo")
    }

    override fun apply(
        listHolder: ValueHolder<*>
    ): UtQrSessionModel {
        // A null held list throws UtQrException before any search is made.
        val list = listHolder.get() as UtQrSessionListModel?
            ?: throw UtQrException(null)
        // The start is inclusive and the end exclusive, so a session whose validTo equals now is
        // skipped.
        val now = DateTimeUtils.now(manager.clock)
        // First session whose validity window contains the current time
        return list.sessions.find { session ->
            session.validFrom <= now && session.validTo > now
        } ?: throw IllegalStateException("no valid session found")
    }

}
