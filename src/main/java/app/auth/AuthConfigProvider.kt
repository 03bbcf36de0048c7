package app.auth

import android.content.Context
import app.config3.ProviderHolder
import app.remoteconfig.RemoteConfigSource
import org.koin.core.definition.BeanDefinition
import travel.nornerio.app.client.NornerioApplication

/**
 * The sign-in configuration that AppComponentFactory builds from the application; the auth module
 * (app.di.ConfigModule) serves it to GoogleAuthSource.
 */
class AuthConfigProvider(val application: NornerioApplication) {

    /** Run on each sign-in provider's definition before it is bound as AuthProvider; adds nothing. */
    val options: (BeanDefinition<*>) -> Unit = {}

    /** The remote-config sections read at sign-in, made on first use. */
    val store: Store by lazy { Store(application) }

    /** [googleAuth] holds the Google client ids (a GoogleAuthConfig). */
    class Store(context: Context) {
        val googleAuth: RemoteConfigSource = ProviderHolder(1, context).delegate
    }
}
