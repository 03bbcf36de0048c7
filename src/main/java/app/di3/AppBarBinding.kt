package app.di3

/**
 * Sign-in/sign-up state posted to LoginViewModel.signInState: LoginComplete, LoginError,
 * PasswordStrengthChecked.
 */
abstract class AppBarBinding
