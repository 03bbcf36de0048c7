package modules

import callbacks.OperatorListAction
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.KoinApplication

/**
 * The application's Koin start declaration, selected by [kind] on the captured [target]. Kind 16
 * (the only one the application uses) runs OperatorListAction's kind 16 on the NornerioApplication:
 * Android logger, androidContext, fragment factory, the app's modules and its eager instances;
 * then it hands WorkManager the Koin worker factory, so workers are built from their definitions.
 */
class ModuleLoader(val kind: Int, val target: Any?) : (KoinApplication) -> Unit {
    override fun invoke(app: KoinApplication) {
        OperatorListAction(kind, target).invoke(app)
        // WorkManager reads the Context that androidContext declared above.
        app.workManagerFactory()
    }
}
