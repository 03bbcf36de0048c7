package requests

/** Makes the GET request for a url with its query parameters. */
fun interface RequestFactory {
    fun create(url: String, queryParams: Map<String, String>): core.HttpGetRequest
}
