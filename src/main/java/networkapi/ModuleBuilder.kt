package networkapi

import apiclient.ApiVersion
import co.zenbevo.android.lib.networking.api.NetworkConverter
import errors.NetworkErrorFactory
import network.CallAdapterFactory
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * What an SDK module sets on an API client while ZenbeVoNetworkApiFactory builds it: the factory
 * fills in the defaults (call adapters, converters, timeouts, error factory), then the module's
 * block names the API and gives its version selector and may override the rest.
 */
class ModuleBuilder {
    var disableAuthentication: Set<Any> = emptySet()
    var callAdapters: List<CallAdapterFactory> = emptyList()
    var converters: List<NetworkConverter> = emptyList()
    var timeouts: TimeoutConfig = TimeoutConfig(0)
    var errorFactory: NetworkErrorFactory? = null

    /** Where request logs go, and at which level; null logs nothing. */
    var loggingPair: Pair<(String) -> Unit, HttpLoggingInterceptor.Level>? = null

    /** Sees each response before the caller does; null leaves responses as they come. */
    var responseHandler: ((Response) -> Response)? = null

    /** The API's name and version. */
    var nameAndVersion: Pair<String, ApiVersion>? = null

    /** Gives the API version string; called whenever the version is read. */
    var versionSelector: ((Any?) -> Any?)? = null
}
