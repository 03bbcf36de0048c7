/*
 * Builds one of several application-wide objects on demand, picking it by the index given at
 * construction. As a no-argument function it can be handed to lazy, so ServiceLocator and
 * AppConfig create each object only on first use. Indexes 0 to 5 give single objects, and any
 * other index, such as the 6 that ServiceLocator passes, gives the list of Koin modules. Nothing
 * is cached here, so calling invoke again repeats the work; sharing comes only from the lazy
 * holder wrapping it.
 */
package app.config2

import android.provider.Settings
import app.android.context.ContextHolder
import app.auth.di.AuthModuleDeclaration
import app.callbacks.ApplicationFunction
import app.callbacks.factories.ApplicationFactory
import org.koin.core.module.Module
import app.di.config.dvdZenbeVoModule
import app.modules.callbacks.FunctionModuleDeclaration
import org.koin.dsl.module
import app.purchase.module.PurchaseModuleDefinitions
import app.bindings.DispatchLambda as IndexedModuleDeclaration
import app.modules.lambdas.LambdaModuleDeclaration
import app.modules.shared.SharedModuleDeclaration
import auth.AuthConfigProvider
import co.zenbevo.android.lib.beacons.nullBeaconsModule
import co.zenbevo.android.lib.deep_links_firebase.firebaseDeepLinksModule
import co.zenbevo.android.lib.travel_tokens.contactless.contactlessPelmeTorModule
import travel.nornerio.app.R
import travel.nornerio.app.client.NornerioApplication

class AppComponentFactory(
    val application: NornerioApplication,
    val index: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (index) {
            0 -> return ConfigProvider(application)
            // The locator receives the application's existing configProvider, not a new
            // ConfigProvider like the one index 0 builds.
            1 -> return ServiceLocator(application, application.configProvider)
            2 -> return AppConfig(application)
            3 -> return application.getString(R.string.nornerio_api_key)
            // An unset setting reads as null, which does not equal "true", so the result is then
            // false.
            4 -> return Settings.System.getString(application.contentResolver, "firebase.test.lab") == "true"
            5 -> return ContextHolder(application)
            else -> {
                // Collects the dependency modules of the application
                return buildList<Module> {
                    // Modules are appended in this order: auth, contactless, callback function,
                    // purchase service, the three indexed ones, deep links, dvdZenbeVoModule, the
                    // lambda module and beacons.
                    val authModules = ArrayList<Module>()
                    val authConfigProvider = AuthConfigProvider(application)
                    // The declaration receives the module builder as its argument, so its
                    // definitions land in this new module; the config provider is built once,
                    // outside module, and captured.
                    authModules.add(module { AuthModuleDeclaration(authConfigProvider, 0)(this) })
                    addAll(authModules)
                    ArrayList<Module>().firstOrNull()?.let { add(it) }
                    addAll(ArrayList())
                    ArrayList<Module>().firstOrNull()?.let { add(it) }
                    val contactlessModules = ArrayList<Module>()
                    contactlessModules.add(contactlessPelmeTorModule)
                    addAll(contactlessModules)
                    val callbackModules = ArrayList<Module>()
                    val callbackFunction = ApplicationFunction(18, application)
                    // The function and factory objects are created once here and captured, so
                    // every definition in these modules shares them.
                    callbackModules.add(module { FunctionModuleDeclaration(26, callbackFunction)(this) })
                    val callbackFactory = ApplicationFactory(22, application)
                    callbackModules.add(PurchaseModuleDefinitions.service(callbackFactory))
                    addAll(callbackModules)
                    addAll(ArrayList())
                    val indexedModules = ArrayList<Module>()
                    // IndexedModuleDeclaration is the imported alias of DispatchLambda; indexes 1
                    // and 27 yield two separate modules.
                    indexedModules.add(module { IndexedModuleDeclaration(1)(this) })
                    indexedModules.add(module { SharedModuleDeclaration(3)(this) })
                    indexedModules.add(module { IndexedModuleDeclaration(27)(this) })
                    addAll(indexedModules)
                    val deepLinksModules = ArrayList<Module>()
                    deepLinksModules.add(firebaseDeepLinksModule)
                    // firstOrNull on this one-element list adds exactly firebaseDeepLinksModule to
                    // the result.
                    deepLinksModules.firstOrNull()?.let { add(it) }
                    val applicationModules = ArrayList<Module>()
                    val applicationFactory = ApplicationFactory(18, application)
                    applicationModules.add(dvdZenbeVoModule(applicationFactory))
                    // This is a fresh ConfigProvider, a separate object from
                    // application.configProvider.
                    val applicationFunction = ConfigProvider(application)
                    applicationModules.add(module { LambdaModuleDeclaration(23, applicationFunction)(this) })
                    addAll(applicationModules)
                    val beaconsModules = ArrayList<Module>()
                    beaconsModules.add(nullBeaconsModule)
                    beaconsModules.firstOrNull()?.let { add(it) }
                    addAll(ArrayList())
                }
            }
        }
    }

}
