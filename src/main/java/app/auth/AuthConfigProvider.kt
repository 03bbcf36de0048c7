package app.auth

import org.koin.core.definition.BeanDefinition
import travel.nornerio.app.client.NornerioApplication

/**
 * The sign-in configuration that AppComponentFactory builds from the application; the auth module
 * (app.di.ConfigModule) serves it to GoogleAuthSource.
 */
class AuthConfigProvider(val application: NornerioApplication) {

    /** Run on each sign-in provider's definition before it is bound as AuthProvider; adds nothing. */
    val options: (BeanDefinition<*>) -> Unit = {}
}
