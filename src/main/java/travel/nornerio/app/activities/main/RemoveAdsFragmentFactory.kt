/*
 * Constructs a RemoveAdsDialogFragment with one dependency taken from the Koin scope, typed by
 * that constructor parameter; each call makes a new fragment.
 */
package travel.nornerio.app.activities.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.main.account.removeads.RemoveAdsDialogFragment

class RemoveAdsFragmentFactory : Function2<Scope, ParametersHolder, RemoveAdsDialogFragment> {

  override fun invoke(scope: Scope, params: ParametersHolder): RemoveAdsDialogFragment =
    RemoveAdsDialogFragment(
      scope.get(),
    )
}
