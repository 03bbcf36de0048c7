package headers

import okhttp3.Interceptor

/** The header interceptors that Koin holds; every API client adds them to its requests. */
class HeaderSet(val items: Set<Interceptor>)
