/*
 * Drives periodic user info refresh as one Rx Function switched by mode. Mode 0 turns a flag into
 * a timer, modes 1 and 2 both fetch through the repository with a token, and any other mode
 * fetches through the account manager with a UserInfo.
 */
package account

import app.account.model.UserInfo
import app.account.model.UserInfoMapper
import app.config.ConfigHolder
import app.config4.AppClientConfig
import app.util2.DateTimeUtils
import co.zenbevo.android.lib.account_api.impl.UserAccountManager
import co.zenbevo.android.lib.auth_api.TokenModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Duration
import java.util.concurrent.TimeUnit

class UserInfoRefresher
/**
 * @param mode the index operation to run
 */
(val service: UserAccountManager, val mode: Int) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        when (mode) {
            0 -> {
                // A false flag yields an Observable that never emits, so no refresh ever runs.
                return if (!(t as Boolean)) {
                    ObservableNever.INSTANCE
                } else {
                    // With no stored user info, the first tick fires at once.
                    var delay = 0L
                    val userInfo = service.getUserStore().get("user_info_model", UserInfoMapper) as UserInfo?
                    val config: ConfigHolder = service.accountService.source
                    if (userInfo != null) {
                        val today = DateTimeUtils.now(service.clock)
                        val expiry = userInfo.timestamp.plus(Duration.ofMillis((config as AppClientConfig).config.userRefreshIntervalMs.toLong()))
                        // The first tick waits until the stored timestamp plus one refresh
                        // interval, clamped at zero. With a one-hour interval, a timestamp of
                        // 10:00 and a current time of 10:20, the delay is 40 minutes; at 11:30 the
                        // gap is negative and becomes 0.
                        delay = Math.max(Duration.between(today, expiry).toMillis(), 0)
                    }
                    // After the first tick, ticks repeat every full interval on the computation
                    // scheduler.
                    Observable.interval(delay,
                            (config as AppClientConfig).config.userRefreshIntervalMs.toLong(),
                            TimeUnit.MILLISECONDS,
                            Schedulers.computation())
                }
            }
            1 -> {
                return (service.config as AccountRepository).fetchUserInfo(t as TokenModel)
            }
            2 -> {
                return (service.config as AccountRepository).fetchUserInfo(t as TokenModel)
            }
            else -> {
                return UserAccountManager.fetchUserInfo(service, t as UserInfo)
            }
        }
    }
}
