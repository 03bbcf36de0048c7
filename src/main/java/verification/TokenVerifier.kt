@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package verification

/** Checks the token a captcha returns (hCaptcha's verifier, internal to the library). */
internal typealias TokenVerifier = com.stripe.hcaptcha.IHCaptchaVerifier
