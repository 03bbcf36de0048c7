/*
 * Builds an OnboardingWelcomeDialogFragment from two scope lookups; invoke omits its return type,
 * which is inferred from the constructor call and matches the Function2 declaration.
 */
package travel.nornerio.app.activities.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.main.onboardingWelcome.OnboardingWelcomeDialogFragment

class OnboardingWelcomeFragmentFactory : Function2<Scope, ParametersHolder, OnboardingWelcomeDialogFragment> {

  override fun invoke(scope: Scope, params: ParametersHolder) =
    OnboardingWelcomeDialogFragment(
      scope.get(),
      scope.get(),
    )
}
