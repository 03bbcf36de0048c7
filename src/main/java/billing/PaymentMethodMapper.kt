package billing

/** The payment vault's load steps (flow.RepoFunction; kind 12: the saved methods a handler pays with). */
typealias PaymentMethodMapper = flow.RepoFunction
