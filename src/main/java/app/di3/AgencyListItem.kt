package app.di3

/**
 * Sign-in provider state posted to LoginViewModel.providerState: ActivateProviderState,
 * FederatedLoginError, FederatedLoginSuccess.
 */
abstract class AgencyListItem
