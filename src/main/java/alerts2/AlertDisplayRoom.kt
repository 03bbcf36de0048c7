package alerts2

import alerts.AlertUtils
import co.zenbevo.android.lib.alerts.impl.room.AlertDisplayModelRoom
import co.zenbevo.android.lib.alerts.models.AlertDisplayModel
import co.zenbevo.android.lib.alerts.models.AlertTypeListModel
import co.zenbevo.android.lib.alerts.models.AlertTypeModel

/** The display of an alert type as its Room row keeps it. */
fun AlertDisplayModel.toRoomModel(): AlertDisplayModelRoom = AlertUtils.toRoomModel(this)

/** The alert types of the list. */
val AlertTypeListModel.types: List<AlertTypeModel> get() = items
