package app.error

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * titleRes and buttonRes may be null; iconRes and bodyRes are always required.
 */
data class ErrorModel(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int?, @StringRes val bodyRes: Int, @StringRes val buttonRes: Int?) {
    /** Dialogs show the body as their message. */
    val messageRes: Int get() = bodyRes

    /** The body text, under the name the purchase bar's error dialog reads it. */
    val messageResId: Int get() = bodyRes

    /** [messageRes] under the name the sign-in and email-verification screens read. */
    val message: Int get() = bodyRes
}
