/*
 * Holds an alert type number with its topic and an optional display model.
 */
package alerts3

import co.zenbevo.android.lib.alerts.impl.room.AlertDisplayModelRoom

data class AlertTypeModelRoom(
    val type: Int,

    val topic: String,

    val display: AlertDisplayModelRoom?)
