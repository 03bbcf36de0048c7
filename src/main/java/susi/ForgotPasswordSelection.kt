package susi

/** The forgot-password screen was chosen, for [emailAddress] (null: none typed yet). */
data class ForgotPasswordSelection(val emailAddress: String?)
