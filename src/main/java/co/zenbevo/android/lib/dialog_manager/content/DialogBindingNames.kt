package co.zenbevo.android.lib.dialog_manager.content

import app.ui.binding.MultiRowBinding
import app.ui.binding.ProfileBinding

// The dialog layouts' views under the names the dialog contents read them by; the hand-made
// bindings name them by position.

// The generic dialog (ProfileBinding).
internal val ProfileBinding.alertTitle get() = title
internal val ProfileBinding.alertMessage get() = subtitle
internal val ProfileBinding.alertPrimaryButton get() = secondPanel
internal val ProfileBinding.alertSecondaryButton get() = firstPanel
internal val ProfileBinding.alertTertiaryButton get() = thirdPanel
internal val ProfileBinding.alertMessageViewLayout get() = first

// The error dialog (MultiRowBinding).
internal val MultiRowBinding.alertPrimaryButton get() = fourth
internal val MultiRowBinding.alertErrorMessage get() = second
internal val MultiRowBinding.alertSecondaryButton get() = label
internal val MultiRowBinding.alertErrorViewLayout get() = third
