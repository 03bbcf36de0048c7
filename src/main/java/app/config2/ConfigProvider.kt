package app.config2

import app.compose.lambdas.DispatchingLambda
import app.config4.AppClientConfig
import travel.nornerio.app.client.NornerioApplication

/**
 * Holds the app's configuration and hands it to each SDK module, seen as the configuration type
 * that the module asks for.
 */
@Suppress("UNCHECKED_CAST")
class ConfigProvider(val application: NornerioApplication) {

    private val appConfig = lazy(AppComponentFactory(application, 2))

    /** Built on first read from [getConfig] (DispatchingLambda kind 8). */
    val clientConfig: AppClientConfig by lazy { DispatchingLambda(this, 8, application).invoke() as AppClientConfig }

    val settingsManager: AppClientConfig get() = clientConfig

    fun getConfig(): AppConfig = appConfig.value as AppConfig

    fun <T> get(): T = clientConfig as T
    fun <T> config(): T = get()
    /** The app's own config (AppConfig): it is served as AppConfig, AdsRepository and AnalyticsRepository. */
    fun <T> baseConfig(): T = getConfig() as T
    fun <T> clientConfig(): T = get()
    fun <T> provide(): T = get()
    fun <T> provideValue(): T = get()
    fun <T> provideDefault(): T = get()
    fun <T> tripConfiguration(): T = get()
    fun <T> locationConfig(): T = get()
    /** The app's foreground state store, one per provider. */
    fun <T> appStateStore(): T = appStates as T
    private val appStates = storage.AppStateStore()
    fun <T> qrSource(): T = get()
    fun <T> securityPlatform(): T = get()
    fun <T> securityHost(): T = get()
    fun <T> componentHolder(): T = get()
    /** The client config, read as the account screen's smartcards settings (guess: its result goes unused there). */
    fun smartcardsConfig(): AppClientConfig = get()
}
