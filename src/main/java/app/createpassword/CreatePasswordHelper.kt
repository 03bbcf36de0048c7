package app.createpassword

import susi.SusiErrorRules

/** The create-password screen's error rules: the error it shows for a failed account call. */
class CreatePasswordHelper : SusiErrorRules()
