package networkapi

import kotlin.reflect.KClass
import okhttp3.Request

/**
 * Builds the SDK modules' Retrofit services. [baseUrl] gives the base URL for each request (read
 * when the request is made), [configure] names the API and may change the client's defaults.
 * ZenbeVoNetworkApiFactory is the implementation that Koin serves.
 */
interface NetworkApiFactory {
    fun <T : Any> create(baseUrl: (Request) -> Any?, serviceClass: KClass<T>, configure: ModuleBuilder.() -> Any? = {}): T
}
