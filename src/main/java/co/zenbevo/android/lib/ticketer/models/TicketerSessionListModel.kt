package co.zenbevo.android.lib.ticketer.models

import android.os.Parcelable
import co.zenbevo.android.lib.sessions_api.Session
import kotlinx.parcelize.Parcelize

/**
 * A wrapper around a list of [TicketerSessionModel] entries.
 */
@Parcelize
data class TicketerSessionListModel(
    val sessions: List<TicketerSessionModel>,
) : Session, Parcelable
