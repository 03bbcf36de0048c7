/*
 * Registers Koin definitions for four account screens into a given scope, and empties directories
 * on an okio file system. Each module function adds a factory definition for its fragment and
 * scoped definitions for a coordinator and, in three of them, a helper. Each definition is indexed
 * into the scope's module under its own class, then handed to DefinitionBinder with the empty
 * options. The file-level opt-in permits the Koin members marked as internal API used here.
 */
@file:OptIn(KoinInternalApi::class)

package app.util2

import okio.Path as FilePath
import okio.FileSystem as FileStore
import app.createpassword.CreatePasswordCoordinator
import app.createpassword.CreatePasswordHelper
import app.di3.BindingDispatcher
import app.forgotpassword.ForgotPasswordCoordinator
import app.forgotpassword.ForgotPasswordHelper
import app.lambdas2.LambdaDispatcher
import app.signin.SignInCoordinator
import app.signin.SignInHelper
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import susi.createaccount.CreateAccountCoordinator
import travel.nornerio.app.activities.susi.common.createAccount.CreateAccountFragment
import travel.nornerio.app.activities.susi.common.createPassword.CreatePasswordFragment
import travel.nornerio.app.activities.susi.common.forgotPassword.ForgotPasswordFragment
import travel.nornerio.app.activities.susi.common.signIn.SignInFragment
import java.io.FileNotFoundException
import java.io.IOException
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.dsl.ScopeDSL
import di2.KoinInstanceFactory
import registry.DefinitionRegistry

/**
 * The coordinators and helpers are served under their own classes, the types the screens ask
 * for, so their definitions take no further options. (The option objects that might look like
 * theirs, LambdaDispatcher 0-4 and BindingDispatcher 28/29, are other definitions' lambdas: they
 * cast to Context or ModuleBuilder, or bind the forced flow's navigator. The binding options of
 * these definitions are BindingDispatcher kinds 0-4, which add the names the fragment factories
 * ask for; those names are typealiases of these classes, so nothing is left to add.) A coordinator is built
 * on the scope's source, the activity that holds the flow.
 */
private val NoOptions: (BeanDefinition<*>) -> Unit = {}

/**
 * Adds only a fragment and a coordinator; no helper definition is registered here.
 */
fun createAccountModule(scope: ScopeDSL) {
    // With a null qualifier and no secondary types, the fragment is found only by its own class.
    // The two get() calls resolve its constructor arguments from this scope by their parameter
    // types.
    val fragmentDefinition = BeanDefinition(
        scope.scopeQualifier,
        CreateAccountFragment::class,
        null,
        { CreateAccountFragment(get(), get()) },
        Kind.Factory,
        emptyList()
    )
    // A factory instance builds a new fragment on every resolution.
    val fragmentFactory = FactoryInstanceFactory(fragmentDefinition)
    val module = scope.module as Module
    // Keys the factory in the module's mappings by its class, qualifier and scope qualifier; the
    // later definitions are indexed the same way.
    module.indexPrimaryType(fragmentFactory)
    val coordinatorOptions = NoOptions
    // A scoped instance is created once per scope instance and then reused there. The !! throws
    // NullPointerException on first resolution if the scope was created without a source.
    val coordinatorFactory = ScopedInstanceFactory(
        BeanDefinition(
            scope.scopeQualifier,
            CreateAccountCoordinator::class,
            null,
            { CreateAccountCoordinator(getSource()!!) },
            Kind.Scoped,
            emptyList()
        )
    ).also { module.indexPrimaryType(it) }
    DefinitionBinder.withOptions(KoinDefinition(module, coordinatorFactory), coordinatorOptions)
}

/**
 * Same steps as createAccountModule, plus a scoped CreatePasswordHelper; the fragment takes four
 * injected arguments.
 */
fun createPasswordModule(scope: ScopeDSL) {
    val fragmentDefinition = BeanDefinition(
        scope.scopeQualifier,
        CreatePasswordFragment::class,
        null,
        { CreatePasswordFragment(get(), get(), get(), get()) },
        Kind.Factory,
        emptyList()
    )
    val fragmentFactory = FactoryInstanceFactory(fragmentDefinition)
    val module = scope.module as Module
    module.indexPrimaryType(fragmentFactory)
    val coordinatorOptions = NoOptions
    val coordinatorFactory = ScopedInstanceFactory(
        BeanDefinition(
            scope.scopeQualifier,
            CreatePasswordCoordinator::class,
            null,
            { CreatePasswordCoordinator(getSource()!!) },
            Kind.Scoped,
            emptyList()
        )
    ).also { module.indexPrimaryType(it) }
    DefinitionBinder.withOptions(KoinDefinition(module, coordinatorFactory), coordinatorOptions)
    val helperOptions = NoOptions
    // The helper needs no arguments and, being scoped, is one shared object for everything
    // resolving it within one scope instance.
    val helperFactory = ScopedInstanceFactory(
        BeanDefinition(
            scope.scopeQualifier,
            CreatePasswordHelper::class,
            null,
            { CreatePasswordHelper() },
            Kind.Scoped,
            emptyList()
        )
    ).also { module.indexPrimaryType(it) }
    DefinitionBinder.withOptions(KoinDefinition(module, helperFactory), helperOptions)
}

/**
 * Deletes everything below [directory]. Keeps going after a failed delete and
 * throws the first error at the end; a missing directory is ignored.
 */
fun deleteContentsRecursively(fileSystem: FileStore, directory: FilePath) {
    // Only a FileNotFoundException from listing ends the call quietly; any other IOException from
    // listing propagates at once. The directory itself is kept, only its contents are removed.
    val children = try {
        fileSystem.list(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    var exception: IOException? = null
    for (child in children) {
        try {
            // A child directory is emptied before its own delete, since a non-empty directory
            // cannot be deleted. If that recursive call throws, the catch records it and this
            // child's delete is skipped.
            if (fileSystem.metadata(child).isDirectory) {
                deleteContentsRecursively(fileSystem, child)
            }
            fileSystem.delete(child)
        } catch (e: IOException) {
            // Only the first failure in listing order is kept and rethrown after the loop; later
            // ones are dropped.
            if (exception == null) {
                exception = e
            }
        }
    }
    if (exception != null) {
        throw exception
    }
}

/**
 * Same steps as createPasswordModule, with three injected fragment arguments.
 */
fun forgotPasswordModule(scope: ScopeDSL) {
    val fragmentDefinition = BeanDefinition(
        scope.scopeQualifier,
        ForgotPasswordFragment::class,
        null,
        { ForgotPasswordFragment(get(), get(), get()) },
        Kind.Factory,
        emptyList()
    )
    val fragmentFactory = FactoryInstanceFactory(fragmentDefinition)
    val module = scope.module as Module
    module.indexPrimaryType(fragmentFactory)
    val coordinatorOptions = NoOptions
    val coordinatorFactory = ScopedInstanceFactory(
        BeanDefinition(
            scope.scopeQualifier,
            ForgotPasswordCoordinator::class,
            null,
            { ForgotPasswordCoordinator(getSource()!!) },
            Kind.Scoped,
            emptyList()
        )
    ).also { module.indexPrimaryType(it) }
    DefinitionBinder.withOptions(KoinDefinition(module, coordinatorFactory), coordinatorOptions)
    val helperOptions = NoOptions
    val helperFactory = ScopedInstanceFactory(
        BeanDefinition(
            scope.scopeQualifier,
            ForgotPasswordHelper::class,
            null,
            { ForgotPasswordHelper() },
            Kind.Scoped,
            emptyList()
        )
    ).also { module.indexPrimaryType(it) }
    DefinitionBinder.withOptions(KoinDefinition(module, helperFactory), helperOptions)
}

/**
 * Same steps again, with four injected fragment arguments; SignInCoordinator likewise needs the
 * scope to have a source.
 */
fun signInModule(scope: ScopeDSL) {
    val fragmentDefinition = BeanDefinition(
        scope.scopeQualifier,
        SignInFragment::class,
        null,
        { SignInFragment(get(), get(), get(), get()) },
        Kind.Factory,
        emptyList()
    )
    val fragmentFactory = FactoryInstanceFactory(fragmentDefinition)
    val module = scope.module as Module
    module.indexPrimaryType(fragmentFactory)
    val coordinatorOptions = NoOptions
    val coordinatorFactory = ScopedInstanceFactory(
        BeanDefinition(
            scope.scopeQualifier,
            SignInCoordinator::class,
            null,
            { SignInCoordinator(getSource()!!) },
            Kind.Scoped,
            emptyList()
        )
    ).also { module.indexPrimaryType(it) }
    DefinitionBinder.withOptions(KoinDefinition(module, coordinatorFactory), coordinatorOptions)
    val helperOptions = NoOptions
    val helperFactory = ScopedInstanceFactory(
        BeanDefinition(
            scope.scopeQualifier,
            SignInHelper::class,
            null,
            { SignInHelper() },
            Kind.Scoped,
            emptyList()
        )
    ).also { module.indexPrimaryType(it) }
    DefinitionBinder.withOptions(KoinDefinition(module, helperFactory), helperOptions)
}
