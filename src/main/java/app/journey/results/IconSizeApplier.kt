/*
 * Sets the same content padding, `dp`, on all four sides of a route segment binding's icon; both
 * branches of `kind` do identical work.
 */
package app.journey.results

import app.ui.binding.RouteSegmentBinding

class IconSizeApplier(val dp: Int, val kind: Int) : (RouteSegmentBinding) -> Unit {

    override fun invoke(binding: RouteSegmentBinding) {

        when (kind) {
            0 -> {
                val icon = binding.icon
                icon.setContentPadding(dp, dp, dp, dp)
            }
            else -> {
                val icon = binding.icon
                icon.setContentPadding(dp, dp, dp, dp)
            }
        }

    }

}
