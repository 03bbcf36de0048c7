package tokens

import androidx.lifecycle.ViewModel

/**
 * The view model type the travel token screens look up (activityViewModel); PelmeTorViewModel is
 * the one implementation, bound to this type in pelmeTorModule.
 */
abstract class TravelTokensViewModelBase : ViewModel(), TravelTokensViewModelContract
