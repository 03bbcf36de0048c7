/*
 * Applies each event from an Rx stream to one of two collection views, chosen by kind.
 */
package dialogs

import app.ui.binding.CollectionBinding

import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial

import io.reactivex.rxjava3.functions.Consumer

internal class SwitchToggleOrEnableConsumer (private val binding: CollectionBinding, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            // Kind 0 ignores the value and flips the verification switch; any other kind casts the
            // value to Boolean to set the alert primary button's enabled state.
            0 -> {
                (binding.verificationDialogToggle as SwitchMaterial).toggle()
            }
            else -> {
                (binding.alertPrimaryButton as MaterialButton).isEnabled = t as Boolean
            }
        }
    }
}
