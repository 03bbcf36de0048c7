package forgotpassword

/** The forgot-password screen's error rules (ForgotPasswordHelper) under the name ForgotPasswordRulesFactory builds. */
typealias ForgotPasswordRules = app.forgotpassword.ForgotPasswordHelper
