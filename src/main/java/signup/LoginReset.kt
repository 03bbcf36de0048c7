package signup

/** The "PasswordFormatInvalid" sign-up state (the server refused the password), under the name the create-password screen's actions use. */
typealias LoginReset = app.di3.DayComparator
