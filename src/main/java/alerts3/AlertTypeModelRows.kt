package alerts3

import co.zenbevo.android.lib.alerts.impl.room.AlertDisplayModelRoom

/** An alert type row from its type code ([alertType]), its display and its topic. */
fun AlertTypeModelRoom(alertType: Int, display: AlertDisplayModelRoom?, topic: String): AlertTypeModelRoom =
    AlertTypeModelRoom(type = alertType, topic = topic, display = display)
