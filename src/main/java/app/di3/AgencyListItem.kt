package app.di3

import susi.SignInState

/**
 * Sign-in provider state posted to LoginViewModel.providerState: ActivateProviderState,
 * FederatedLoginError, FederatedLoginSuccess.
 */
abstract class AgencyListItem : SignInState
