package app.session

/** One of the SDK configuration roles that app.config2.AppConfig takes; it declares no members of its own. */
interface SessionRepository
