package app.di3

import susi.SignInState

/**
 * Sign-in/sign-up state posted to LoginViewModel.signInState: LoginComplete, LoginError,
 * PasswordStrengthChecked.
 */
abstract class AppBarBinding : SignInState
