package app.signin

import susi.SusiErrorRules

/** The sign-in screen's error rules: the error it shows for a failed account call. */
class SignInHelper : SusiErrorRules()
