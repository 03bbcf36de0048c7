/*
 * Runnable that recomputes a HorizontalCollectionView's arrow visibility; every variant makes the
 * same call.
 */
package app.ui.bindings

import travel.nornerio.app.ui.views.HorizontalCollectionView

class RefreshRunnable(val value: HorizontalCollectionView, val variant: Int) : Runnable {
    override fun run() {
        when (variant) {
            0 -> value.updateArrowVisibility()
            else -> value.updateArrowVisibility()
        }
    }
}
