/*
 * Supplies Koin definitions for the forced sign-in screens. Each function returns a Definition
 * lambda that builds nothing until Koin runs it. When it runs, it passes the resolving Scope
 * (this) and the ParametersHolder (it) to this package's factory for that type, and the factory
 * returns the instance.
 */
package travel.ticketless.app.activities.susi.forced

import app.lambdas3.ForcedSusiNavigator
import app.lambdas3.SignOutViewModel
import emailverification.EmailVerificationInteractor
import emailverification.EmailVerificationPresenter
import org.koin.core.definition.Definition
import travel.ticketless.app.activities.susi.forced.emailVerification.EmailVerificationFragment
import travel.ticketless.app.activities.susi.forced.welcome.WelcomeFragment
import welcome.WelcomePresenter

/*
 * The forced sign-in module's definitions (app.di3.BindingDispatcher kind 26), under the names of
 * the definition lambdas the module declares: each builds its instance through this package's
 * factory for it.
 */

fun `ForcedSusiModuleKt$forcedSusiModule$lambda$4$lambda$3$$inlined$viewModelOf$1`(): Definition<SignOutViewModel> =
    { SignOutViewModelFactory(this, it) }

/**
 * The navigator's definition, like each other one here, hands both the scope and the parameters on
 * unchanged, so any parameters given at resolution reach the factory.
 */
fun `ForcedSusiModuleKt$forcedSusiModule$lambda$4$lambda$3$$inlined$scopedOf$1`(): Definition<ForcedSusiNavigator> =
    { ForcedSusiNavigatorFactory(this, it) }

fun `ForcedSusiModuleKt$emailVerificationModule$$inlined$fragmentOf$default$1`(): Definition<EmailVerificationFragment> =
    { EmailVerificationFragmentFactory(this, it) }

fun `ForcedSusiModuleKt$emailVerificationModule$$inlined$scopedOf$1`(): Definition<EmailVerificationPresenter> =
    { EmailVerificationPresenterFactory(this, it) }

/**
 * The presenter and the interactor of email verification come from separate factories; each gets
 * the same scope it was resolved in.
 */
fun `ForcedSusiModuleKt$emailVerificationModule$$inlined$scopedOf$2`(): Definition<EmailVerificationInteractor> =
    { EmailVerificationInteractorFactory(this, it) }

fun `ForcedSusiModuleKt$welcomeModule$$inlined$fragmentOf$default$1`(): Definition<WelcomeFragment> =
    { WelcomeFragmentFactory(this, it) }

/**
 * The welcome presenter is built by WelcomeScopedFactory, not by a factory named after the
 * presenter as the other types' are.
 */
fun `ForcedSusiModuleKt$welcomeModule$$inlined$scopedOf$1`(): Definition<WelcomePresenter> =
    { WelcomeScopedFactory(this, it) }
