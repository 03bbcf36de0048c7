package networkapi

/** The timeouts of one API client, in milliseconds; a single value sets all four. */
class TimeoutConfig(
    val connectTimeout: Long,
    val readTimeout: Long,
    val writeTimeout: Long,
    val callTimeout: Long,
) {
    constructor(timeout: Long) : this(timeout, timeout, timeout, timeout)
}
