package co.zenbevo.android.lib.utqr.impl

import app.account.model.UserInfo
import co.zenbevo.android.lib.sessions_api.impl.ZenbeVoSessionsManager

/**
 * Initializes the UT QR session whenever user info is emitted.
 */
internal class UserInfoSessionInitializer(private val manager: ZenbeVoUtQrManager) :
  (UserInfo) -> Unit {

  /**
   * userInfo is not read; every emission simply re-runs initialize.
   */
  override fun invoke(userInfo: UserInfo) {

    val sessionSpec = manager.utQrSessionSpec.value

    // The cast throws ClassCastException for any other ticketStore type.
    val ticketStore = manager.ticketStore as ZenbeVoSessionsManager

    ticketStore.initialize(sessionSpec)
  }
}
