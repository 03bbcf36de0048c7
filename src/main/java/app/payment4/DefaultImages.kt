package app.payment4

import travel.nornerio.app.R

/** The images the LittlePay payment handlers fall back on. */
object DefaultImages {
    /** The Google Pay mark of LittlePay's Google Pay handler (a drawable resource). */
    val payLittlePayAssetLogo: Int = R.drawable.ic_google_pay_mark
}
