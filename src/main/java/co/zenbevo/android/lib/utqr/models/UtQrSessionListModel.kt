/*
 * Wraps a list of UT QR session models so the list can act as a Session and be passed in Android
 * Parcels.
 */
package co.zenbevo.android.lib.utqr.models

import android.os.Parcelable
import co.zenbevo.android.lib.sessions_api.Session
import kotlinx.parcelize.Parcelize

@Parcelize
data class UtQrSessionListModel(val sessions: List<UtQrSessionModel>) : Session, Parcelable
