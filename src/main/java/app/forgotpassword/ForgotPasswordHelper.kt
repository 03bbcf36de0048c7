package app.forgotpassword

import susi.SusiErrorRules

/** The forgot-password screen's error rules: the error it shows for a failed account call. */
class ForgotPasswordHelper : SusiErrorRules()
