package modules

import callbacks.OperatorListAction
import org.koin.core.KoinApplication

/**
 * The application's Koin start declaration, selected by [kind] on the captured [target]. Kind 16
 * (the only one the application uses) runs OperatorListAction's kind 16 on the NornerioApplication:
 * Android logger, androidContext, fragment factory, the app's modules and its eager instances.
 * WorkManager starts on demand from the application's configuration (its Koin worker factory).
 */
class ModuleLoader(val kind: Int, val target: Any?) : (KoinApplication) -> Unit {
    override fun invoke(app: KoinApplication) {
        OperatorListAction(kind, target).invoke(app)
    }
}
