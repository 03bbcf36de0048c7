package travel.nornerio.app.activities

/** Koin's activity with its own scope, under the name DeferredTask (kind 12, the scope it creates) uses. */
typealias ScopeActivity = org.koin.androidx.scope.ScopeActivity
