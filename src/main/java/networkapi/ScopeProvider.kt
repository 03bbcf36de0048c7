package networkapi

/** ScopeProvider under the name its importers use. */
typealias ScopeProvider = scope.ScopeProvider
