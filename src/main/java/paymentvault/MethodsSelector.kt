package paymentvault

/** The payment methods list (vault.MethodsAdapter), as the methods screen's factory asks Koin for it. */
typealias MethodsSelector = vault.MethodsAdapter
