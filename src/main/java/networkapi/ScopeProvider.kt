package networkapi

/** ScopeProvider under the name its first-commit importers use. */
typealias ScopeProvider = scope.ScopeProvider
