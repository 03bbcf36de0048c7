package app.util2

import app.buffer.FilePath
import app.buffer.FileStore
import app.createpassword.CreatePasswordCoordinator
import app.createpassword.CreatePasswordHelper
import app.di3.BindingDispatcher
import app.forgotpassword.ForgotPasswordCoordinator
import app.forgotpassword.ForgotPasswordHelper
import app.lambdas2.LambdaDispatcher
import app.signin.SignInCoordinator
import app.signin.SignInHelper
import app.di2.b_2
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import qualifiers.DefinitionQualifier
import susi.createaccount.CreateAccountCoordinator
import travel.ticketless.app.activities.susi.common.createAccount.CreateAccountFragment
import travel.ticketless.app.activities.susi.common.createPassword.CreatePasswordFragment
import travel.ticketless.app.activities.susi.common.forgotPassword.ForgotPasswordFragment
import travel.ticketless.app.activities.susi.common.signIn.SignInFragment
import value.types.KoinScopeHolder
import views.ViewInflater
import java.io.FileNotFoundException
import java.io.IOException
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import app.util2.DefinitionBinder

/**
 * The fragment is a factory definition, giving a new instance per request; the coordinator is
 * scoped, giving one instance per scope. Unlike the other modules there is no helper.
 */
fun createAccountModule(scope: KoinScopeHolder) {
    val fragmentDefinition = BeanDefinition(
        scope.scopeQualifier as DefinitionQualifier,
        CreateAccountFragment::class,
        null,
        { CreateAccountFragment() },
        Kind.Factory,
        emptyList()
    )
    val fragmentFactory = FactoryInstanceFactory(fragmentDefinition)
    // Throws ClassCastException when the holder's module is not a DefinitionRegistry, and the same
    // holds for the qualifier casts.
    val module = scope.module as Module
    module.register(fragmentFactory)
    val coordinatorOptions = LambdaDispatcher(2)
    val coordinatorFactory = ViewInflater.createScopedFactory(
        BeanDefinition(
            scope.scopeQualifier as DefinitionQualifier,
            CreateAccountCoordinator::class,
            null,
            { CreateAccountCoordinator() },
            Kind.Scoped,
            emptyList()
        ),
        module
    )
    // The scoped definition is registered in the module first, then its options are applied.
    DefinitionBinder.withOptions(b_2(module, coordinatorFactory), coordinatorOptions)
}

/**
 * Same shape as createAccountModule, plus a scoped helper with its own options.
 */
fun createPasswordModule(scope: KoinScopeHolder) {
    val fragmentDefinition = BeanDefinition(
        scope.scopeQualifier as DefinitionQualifier,
        CreatePasswordFragment::class,
        null,
        { CreatePasswordFragment() },
        Kind.Factory,
        emptyList()
    )
    val fragmentFactory = FactoryInstanceFactory(fragmentDefinition)
    val module = scope.module as Module
    module.register(fragmentFactory)
    val coordinatorOptions = BindingDispatcher(28)
    val coordinatorFactory = ViewInflater.createScopedFactory(
        BeanDefinition(
            scope.scopeQualifier as DefinitionQualifier,
            CreatePasswordCoordinator::class,
            null,
            { CreatePasswordCoordinator() },
            Kind.Scoped,
            emptyList()
        ),
        module
    )
    DefinitionBinder.withOptions(b_2(module, coordinatorFactory), coordinatorOptions)
    val helperOptions = BindingDispatcher(29)
    val helperFactory = ViewInflater.createScopedFactory(
        BeanDefinition(
            scope.scopeQualifier as DefinitionQualifier,
            CreatePasswordHelper::class,
            null,
            { CreatePasswordHelper() },
            Kind.Scoped,
            emptyList()
        ),
        module
    )
    DefinitionBinder.withOptions(b_2(module, helperFactory), helperOptions)
}

/**
 * Deletes everything below [directory]. Keeps going after a failed delete and
 * throws the first error at the end; a missing directory is ignored.
 */
fun deleteContentsRecursively(fileSystem: FileStore, directory: FilePath) {
    // A missing directory counts as already empty; nested calls for child directories follow the
    // same rule.
    val children = try {
        fileSystem.list(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    var exception: IOException? = null
    for (child in children) {
        try {
            // A child directory is emptied before the child itself is deleted.
            if (fileSystem.metadata(child).isDirectory) {
                deleteContentsRecursively(fileSystem, child)
            }
            fileSystem.delete(child)
        } catch (e: IOException) {
            // Only the first failure is kept and later ones are dropped; a failing metadata call
            // also skips that child's delete.
            if (exception == null) {
                exception = e
            }
        }
    }
    // The directory itself is left in place; only what is below it is removed.
    if (exception != null) {
        throw exception
    }
}

/**
 * Fragment as a factory, coordinator and helper as scoped definitions, each with its own options.
 */
fun forgotPasswordModule(scope: KoinScopeHolder) {
    val fragmentDefinition = BeanDefinition(
        scope.scopeQualifier as DefinitionQualifier,
        ForgotPasswordFragment::class,
        null,
        { ForgotPasswordFragment() },
        Kind.Factory,
        emptyList()
    )
    val fragmentFactory = FactoryInstanceFactory(fragmentDefinition)
    val module = scope.module as Module
    module.register(fragmentFactory)
    val coordinatorOptions = LambdaDispatcher(3)
    val coordinatorFactory = ViewInflater.createScopedFactory(
        BeanDefinition(
            scope.scopeQualifier as DefinitionQualifier,
            ForgotPasswordCoordinator::class,
            null,
            { ForgotPasswordCoordinator() },
            Kind.Scoped,
            emptyList()
        ),
        module
    )
    DefinitionBinder.withOptions(b_2(module, coordinatorFactory), coordinatorOptions)
    val helperOptions = LambdaDispatcher(4)
    val helperFactory = ViewInflater.createScopedFactory(
        BeanDefinition(
            scope.scopeQualifier as DefinitionQualifier,
            ForgotPasswordHelper::class,
            null,
            { ForgotPasswordHelper() },
            Kind.Scoped,
            emptyList()
        ),
        module
    )
    DefinitionBinder.withOptions(b_2(module, helperFactory), helperOptions)
}

/**
 * Same layout as forgotPasswordModule, for the sign-in fragment, coordinator and helper.
 */
fun signInModule(scope: KoinScopeHolder) {
    val fragmentDefinition = BeanDefinition(
        scope.scopeQualifier as DefinitionQualifier,
        SignInFragment::class,
        null,
        { SignInFragment() },
        Kind.Factory,
        emptyList()
    )
    val fragmentFactory = FactoryInstanceFactory(fragmentDefinition)
    val module = scope.module as Module
    module.register(fragmentFactory)
    val coordinatorOptions = LambdaDispatcher(0)
    val coordinatorFactory = ViewInflater.createScopedFactory(
        BeanDefinition(
            scope.scopeQualifier as DefinitionQualifier,
            SignInCoordinator::class,
            null,
            { SignInCoordinator() },
            Kind.Scoped,
            emptyList()
        ),
        module
    )
    DefinitionBinder.withOptions(b_2(module, coordinatorFactory), coordinatorOptions)
    val helperOptions = LambdaDispatcher(1)
    val helperFactory = ViewInflater.createScopedFactory(
        BeanDefinition(
            scope.scopeQualifier as DefinitionQualifier,
            SignInHelper::class,
            null,
            { SignInHelper() },
            Kind.Scoped,
            emptyList()
        ),
        module
    )
    DefinitionBinder.withOptions(b_2(module, helperFactory), helperOptions)
}
