package app.config2

import android.provider.Settings
import app.android.context.ContextHolder
import app.auth.di.AuthModuleDeclaration
import app.callbacks.ApplicationFunction
import app.callbacks.factories.ApplicationFactory
import app.modules.DependencyModule
import app.modules.application.ApplicationModuleDeclaration
import app.modules.callbacks.FunctionModuleDeclaration
import app.modules.dsl.buildModule
import app.modules.factories.FactoryModuleDeclaration
import app.modules.indexed.IndexedModuleDeclaration
import app.modules.lambdas.LambdaModuleDeclaration
import app.modules.shared.SharedModuleDeclaration
import auth.AuthConfigProvider
import co.zenbevo.android.lib.beacons.beaconsModule
import co.zenbevo.android.lib.deep_links_firebase.deepLinksFirebaseModule
import co.zenbevo.android.lib.travel_tokens.contactless.contactlessPelmeTorModule
import travel.nornerio.app.R
import travel.nornerio.app.client.NornerioApplication

class AppComponentFactory(
    val application: NornerioApplication,
    val index: Int
) : () -> Any? {

    /**
     * Each call builds a new object, so callers wrap this factory in lazy to get one instance per
     * holder. Every index above 5 falls through to the module list.
     */
    override fun invoke(): Any? {
        when (index) {
            0 -> return ConfigProvider(application)
            // This reads application.configProvider, so that must already be set when this index
            // is invoked.
            1 -> return ServiceLocator(application, application.configProvider)
            2 -> return AppConfig(application)
            // This is read through AppConfig.apiKey, so the resource is looked up at most once per
            // AppConfig.
            3 -> return application.getString(R.string.nornerio_api_key)
            // This is true only when the system setting is exactly "true". An absent setting gives
            // null and so false.
            4 -> return Settings.System.getString(application.contentResolver, "firebase.test.lab") == "true"
            5 -> return ContextHolder(application)
            else -> {
                // Collects the dependency modules of the application
                return buildList<DependencyModule> {
                    // Each block appends in turn, so the order of the resulting list follows the
                    // order of these blocks: auth, contactless, callbacks, indexed, deep links,
                    // application, beacons.
                    val authModules = ArrayList<DependencyModule>()
                    val authConfigProvider = AuthConfigProvider(application)
                    authModules.add(buildModule(AuthModuleDeclaration(authConfigProvider, 0)))
                    addAll(authModules)
                    ArrayList<DependencyModule>().firstOrNull()?.let { add(it) }
                    addAll(ArrayList())
                    ArrayList<DependencyModule>().firstOrNull()?.let { add(it) }
                    val contactlessModules = ArrayList<DependencyModule>()
                    contactlessModules.add(contactlessPelmeTorModule())
                    addAll(contactlessModules)
                    val callbackModules = ArrayList<DependencyModule>()
                    val callbackFunction = ApplicationFunction(18, application)
                    callbackModules.add(buildModule(FunctionModuleDeclaration(26, callbackFunction)))
                    val callbackFactory = ApplicationFactory(22, application)
                    callbackModules.add(buildModule(FactoryModuleDeclaration(callbackFactory, 0)))
                    addAll(callbackModules)
                    addAll(ArrayList())
                    val indexedModules = ArrayList<DependencyModule>()
                    indexedModules.add(buildModule(IndexedModuleDeclaration(1)))
                    indexedModules.add(buildModule(SharedModuleDeclaration(3)))
                    indexedModules.add(buildModule(IndexedModuleDeclaration(27)))
                    addAll(indexedModules)
                    val deepLinksModules = ArrayList<DependencyModule>()
                    deepLinksModules.add(deepLinksFirebaseModule())
                    // deepLinksModules holds exactly one entry, so this adds that single module.
                    deepLinksModules.firstOrNull()?.let { add(it) }
                    val applicationModules = ArrayList<DependencyModule>()
                    val applicationFactory = ApplicationFactory(18, application)
                    applicationModules.add(buildModule(ApplicationModuleDeclaration(applicationFactory, 0)))
                    val applicationFunction = ApplicationFunction(7, application)
                    applicationModules.add(buildModule(LambdaModuleDeclaration(23, applicationFunction)))
                    addAll(applicationModules)
                    val beaconsModules = ArrayList<DependencyModule>()
                    beaconsModules.add(beaconsModule())
                    // beaconsModules holds exactly one entry, so this adds that single module.
                    beaconsModules.firstOrNull()?.let { add(it) }
                    addAll(ArrayList())
                }
            }
        }
    }

}
