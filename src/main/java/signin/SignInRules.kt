package signin

/** The sign-in screen's error rules (SignInHelper) under the name SignInRulesFactory builds. */
typealias SignInRules = app.signin.SignInHelper
