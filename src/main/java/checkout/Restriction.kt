package checkout

import androidx.annotation.StringRes
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel

/**
 * A row of the variant's restrictions of one type. This row passes 0 to CheckoutItem.
 */
data class Restriction(
    val restrictions: List<RestrictionModel>,
    @StringRes val titleRes: Int? = null,
) : CheckoutItem(0)
