package littlepay

import android.content.Context
import java.text.NumberFormat

/** Starts LittlePay's Google Pay payment: the app context, its [settings] and the amount format of Google Pay's total price. */
class LittlePayLauncher(
    val context: Context,
    val settings: LittlePaySettings,
    val amountFormat: Lazy<NumberFormat>
)

/** LittlePay's settings: its Google Pay configuration. */
class LittlePaySettings(val googlePayConfig: GooglePayConfig)
