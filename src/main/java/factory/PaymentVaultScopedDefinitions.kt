package factory

import app.bindings.factory.ScopedFactory

/** The Koin definitions of the vault's two component types: both resolve the scope's KoinScopeSource. */
object PaymentVaultScopedDefinitions {
    @JvmField val DEFINITIONS: ScopedFactory = ScopedFactory.SCOPED_FACTORY
    @JvmField val METHODS: ScopedFactory = ScopedFactory.SCOPED_LOOKUP
}
