/*
 * Pairs a UtQrSession with a validity window given as two zoned date-times; nothing here checks
 * that validFrom comes before validTo.
 */
package co.zenbevo.android.lib.utqr.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

@Parcelize
data class UtQrSessionModel(
  val session: UtQrSession,
  val validFrom: ZonedDateTime,
  val validTo: ZonedDateTime
) : Parcelable
