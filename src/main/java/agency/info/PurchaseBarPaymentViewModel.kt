package agency.info

import androidx.lifecycle.ViewModel

/**
 * The view model the agency info screen shares with its purchase bar: Koin also serves
 * AgencyInfoViewModel under this type.
 */
abstract class PurchaseBarPaymentViewModel : ViewModel()
