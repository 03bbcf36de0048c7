package apiclient

/** The API version an SDK module's client is named with. */
enum class ApiVersion {
    DEFAULT,
    SECONDARY
}
