package travel.ticketless.app.activities.ticket.ticketDisplay.validation

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import co.zenbevo.android.lib.reservations_api.model.ReservationListModel

/**
 * What a decoded barcode holds (the value inside the view model's decodedBarcode state), as the
 * barcode screen tells the kinds apart: a decoded barcode picture, or a generated QR code.
 */
object DecodedBarcode {
    typealias BarcodeImage = app.ticketing.BarcodeImage

    typealias BarcodeFormat = app.ticketing.QrCode
}

/** A ticketer barcode as the view model's decodedBarcode gives it: a loading, loaded or failed state, which the validation host shows. */
typealias TicketerBarcode = app.resource.ValueHolder<*>

/** The number of reservations the list holds; none while no list is loaded. */
val ReservationListModel?.size: Int
    get() = this?.reservations?.size ?: 0

/** Makes accessibility services announce this view in the role [label] (e.g. "Image"). */
fun View.setAccessibilityLabel(label: String) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.roleDescription = label
        }
    })
}
