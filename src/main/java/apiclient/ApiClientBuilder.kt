package apiclient

/**
 * What an SDK module sets on an API client while it is built: the API's name and version, and the
 * selector that gives the version string (it is called with no argument whenever it is read).
 */
class ApiClientBuilder {
    var nameAndVersion: Pair<String, ApiVersion>? = null
    var versionSelector: ((Any?) -> Any?)? = null
}
