package scope

/** What the root module binds the push token provider as; the network API factory takes it. */
interface ScopeProvider
