package travel.ticketless.app.activities.ticket.ticketDisplay.validation

import android.widget.TextView
import androidx.fragment.app.Fragment
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import app.resource.Success
import co.zenbevo.android.lib.barcode_scanner.renvoto.RenvoToValidation
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import travel.ticketless.app.R

/** A scanned tag's validation barcode once it has loaded (the view model's decodedBarcode for a RenvoTo ticket). */
typealias URNDecoding = Success<*>

/**
 * The tag patterns a scanned RenvoTo tag must match: the renvoto_validation setting, Base64 (flag
 * 0, DEFAULT) of UTF-8 JSON. Bad Base64 throws IllegalArgumentException, bad JSON a serialization
 * exception.
 */
val AppClientConfig.renvoToValidation: RenvoToValidation
    get() = (config as RemoteConfigSettings).renvoToValidation
        .let { android.util.Base64.decode(it, 0) }
        .let { String(it, Charsets.UTF_8) }
        .let { JsonUtxDefaults.defaultJson.decodeFromString(RenvoToValidation.serializer(), it) }

/** Animation timings of the validation screens. */
class AnimationConfig(
    /** The scanner-to-glyph transition of the RenvoTo screen; the platform's medium animation time (400 ms). */
    val renvoToTransitionMillis: Long = 400L,
)

/** The validation screens' animation timings (no setting holds them: the defaults). */
val AppClientConfig.animationConfig: AnimationConfig
    get() = AnimationConfig()

/** The instruction the RenvoTo screen shows in each of its states. */
enum class HintState { Permissions, Scan, Glyph, Passback }

/** Shows the instruction for [state] in [view]; the scan instruction names the scanner button's label. */
fun Fragment.showHint(state: HintState, view: TextView) {
    view.text = when (state) {
        HintState.Permissions -> getString(R.string.ticket_validation_renvoto_hint_permissions)
        HintState.Scan -> getString(
            R.string.ticket_validation_renvoto_hint_scan,
            getString(R.string.ticket_display_activity_validation_button_text__scanner)
        )
        HintState.Glyph -> getString(R.string.validation_renvoto)
        HintState.Passback -> getString(R.string.ticket_validation_renvoto_hint_passback)
    }
}
