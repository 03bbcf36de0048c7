package routes

/** The type the root module binds [cache.NoopCache] as. */
interface RouteRepository
