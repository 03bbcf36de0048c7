package app.compose.semantics

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/** What a semantics block sets its properties on (Compose's SemanticsPropertyReceiver). */
typealias SemanticsReceiver = SemanticsPropertyReceiver

/** A node's semantics properties (Compose's SemanticsConfiguration). */
typealias SemanticsConfig = SemanticsConfiguration

/** The keys of the semantics actions (Compose's SemanticsActions). */
object SemanticsActionKeys {
    val onClick = SemanticsActions.OnClick
}

/** An accessibility action with [label] that runs [action], whose result tells whether it was handled. */
fun SemanticsAction(label: String?, action: () -> Any?): AccessibilityAction<() -> Boolean> =
    AccessibilityAction(label) { action() as Boolean }

/** Setters of semantics properties, as the decompiled blocks call them. */
object SemanticsProps {
    fun setContentDescription(receiver: SemanticsReceiver, description: String) {
        receiver.contentDescription = description
    }

    /** Sets the role by its number (Compose's Role values: 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList). */
    fun setRole(receiver: SemanticsReceiver, role: Int) {
        receiver.role = when (role) {
            0 -> Role.Button
            1 -> Role.Checkbox
            2 -> Role.Switch
            3 -> Role.RadioButton
            4 -> Role.Tab
            5 -> Role.Image
            6 -> Role.DropdownList
            else -> throw IllegalArgumentException("no role $role")
        }
    }
}
