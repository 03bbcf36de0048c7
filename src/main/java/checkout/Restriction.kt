package checkout

import androidx.annotation.StringRes

/**
 * The restrictions list accepts any element type. This row passes 0 to CheckoutItem.
 */
data class Restriction(
    val restrictions: List<*>,
    @StringRes val titleRes: Int? = null,
) : CheckoutItem(0)
