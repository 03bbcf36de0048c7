package calls

/**
 * The parts of an ML Kit service call, as app.util2.ServiceConfig takes them over (each cast to
 * its own type there): the call's scope, logger, policy, cache, listener and factory.
 */
class ServiceCallInfo(
    @JvmField val scope: Any?,
    @JvmField val logger: Any?,
    @JvmField val policy: Any?,
    @JvmField val cache: Any?,
    @JvmField val listener: Any?,
    @JvmField val factory: Any?
)
