/*
 * Wraps each arrival list in a present Optional, so RxJava pipeline stages can map plain lists
 * into Optional values.
 */
package app.galriLio

import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

object ArrivalListOptionalMapper : Function<TransitStopArrivalListModel, Optional<TransitStopArrivalListModel>> {
    override fun apply(t: TransitStopArrivalListModel): Optional<TransitStopArrivalListModel> =
        Optional.of(t)
}
