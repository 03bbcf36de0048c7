package views

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/**
 * View binding shared by the progress dialog (kind 0: alert_progress layout) and the success dialog
 * (kind 1: alert_success layout): the root, its primary button, the padded layout and the message.
 */
class ProgressDialogBinding(
    private val rootView: ConstraintLayout,
    val alertPrimaryButton: MaterialButton,
    val viewLayout: ConstraintLayout,
    val messageView: TextView,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    val alertProgressViewLayout: ConstraintLayout
        get() = viewLayout

    val alertSuccessViewLayout: ConstraintLayout
        get() = viewLayout

    val alertProgressMessage: TextView
        get() = messageView

    val message: TextView
        get() = messageView
}
