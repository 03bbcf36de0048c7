package app.infopanel

import androidx.recyclerview.widget.RecyclerView
import app.util3.IntentUtils
import java.time.format.DateTimeFormatter
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.travel.map.infoPanel.InfoPanelContentFragment
import travel.nornerio.app.ui.views.HorizontalCollectionView

class InfoPanelFragmentAction<R>(
    private val fragment: InfoPanelContentFragment,
    private val action: Int
) : () -> R {
    /** What the action gives, as its caller takes it (kind 1 a formatter, the dialog actions Unit). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): R = act() as R

    private fun act(): Any? {
        when (action) {
            0 -> {
                ((fragment.binding.panelHeader.headerBinding.listRoutes as HorizontalCollectionView)
                    .recyclerView as RecyclerView)
                    .invalidateItemDecorations()
                return Unit
            }

            1 -> {
                return DateTimeFormatter.ofPattern(fragment.getString(R.string.label_arrivals_header_time_fmt))
            }

            2 -> {
                fragment.crowdsourcingSync.closePanel()
                return Unit
            }

            3 -> {
                fragment.watchStopEvent?.let {
                    IntentUtils.sendMessage(
                        fragment.crowdsourcingSync, it.stopId, it.stopName)
                }
                fragment.stopSelection?.let {
                    fragment.crowdsourcingSync.showArrival(
                        it.stopId, it.arrivalId, it.stopName, it.isScheduled,
                        it.isRealtime, it.transitIconType
                    )
                }
                fragment.watchStopEvent = null
                fragment.stopSelection = null
                return Unit
            }

            4 -> {
                fragment.watchStopEvent = null
                fragment.stopSelection = null
                return Unit
            }

            else -> {
                return fragment.context?.let {
                    IntentUtils.openNotificationSettings(it)
                }
            }
        }
    }
}
