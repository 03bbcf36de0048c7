package routes

/** A type the root module binds one of its singletons as. */
interface RouteCache
