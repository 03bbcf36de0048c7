package createpassword

/** The create-password screen's error rules (CreatePasswordHelper) under the name PasswordRulesFactory builds. */
typealias PasswordRules = app.createpassword.CreatePasswordHelper
