package paymentvault

/** The payment vault's methods list (vault.MethodsAdapter) under the name its fragment factory imports. */
typealias MethodsSelector = vault.MethodsAdapter
