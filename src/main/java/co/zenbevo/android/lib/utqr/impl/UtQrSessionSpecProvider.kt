/*
 * Builds a new ZenbeVoSessionConverter on every invocation from the manager's QR source and the
 * shared default Json; nothing is cached between calls.
 */
package co.zenbevo.android.lib.utqr.impl

import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import app.session2.ZenbeVoSessionConverter

internal class UtQrSessionSpecProvider(private val manager: ZenbeVoUtQrManager) :
  () -> ZenbeVoSessionConverter {

  override fun invoke(): ZenbeVoSessionConverter {
    return ZenbeVoSessionConverter(
      configManager = manager.qrSource,
      json = JsonUtxDefaults.defaultJson
    )
  }
}
