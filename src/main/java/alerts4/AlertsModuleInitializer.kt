package alerts4

import apiclient.ApiClientBuilder
import apiclient.ApiVersion
import app.config2.ConfigProvider
import app.config4.AppClientConfig as AppSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import settings.Environment
import settings.environment

/**
 * The info API client's set-up for the network factory, as ConfigModuleLambda's are for the other
 * clients: kind 6 gives its base URL (read from the current settings on each call), kind 7 names
 * it on the client builder.
 */
class AlertsModuleInitializer(private val kind: Int) : Function1<Any?, Any?>, KoinComponent {
    override fun invoke(input: Any?): Any? = when (kind) {
        6 -> ((get<ConfigProvider>().get() as AppSettings).environment() as Environment).apiBaseUrl()
        else -> {
            (input as ApiClientBuilder).nameAndVersion = Pair("Info Api", ApiVersion.DEFAULT)
            Unit
        }
    }
}
