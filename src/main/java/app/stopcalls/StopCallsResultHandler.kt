/*
 * Called with each emitted value, with kind deciding how the value is read. For list results it
 * drives the refresh progress bar, measures the widest time to align the time column, configures
 * the StopCallsAdapter and submits the list, then scrolls once to the selected stop. For a
 * StopsAction it either returns the stop to the caller and closes the activity, or moves the map
 * to the stop's marker. It reads and writes the fragment's animator and isAutoScrolling fields and
 * reads refreshImmediatelyRequests.
 */
package app.stopcalls

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.maps.CameraUpdates
import app.resource.LoadingState
import app.resource.ValueHolder
import app.util2.StopCallsComposables
import app.util3.DateTimeUtils
import app.util3.MapZoomLevels
import kotlin.math.nextUp
import travel.nornerio.app.R
import travel.nornerio.app.activities.stopCalls.StopCallsActivity
import travel.ticketless.app.activities.stopCalls.StopCallsContract
import travel.nornerio.app.activities.stopCalls.StopCallsFragment
import travel.nornerio.app.ui.googleMap.manager.GoogleMapManager

// Kind 0 handles stop call results, any other kind handles stop actions
internal class StopCallsResultHandler(
    private val fragment: StopCallsFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val result = value as ValueHolder<List<StopCallsContract.StopCallItem>>
                val stopCallItems = result.data
                // With no data nothing changes, not even the progress bar.
                if (stopCallItems != null) {
                    with(fragment.binding) {
                        progressStopCalls.setVisibility(
                            if (fragment.appComponent.settings.stopCallsRefreshEnabled) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        )
                        // While loading, the bar spins and any countdown is cancelled and dropped.
                        if (result is LoadingState<*>) {
                            progressStopCalls.setIndeterminate(true)
                            fragment.animator?.cancel()
                            fragment.animator = null
                        } else {
                            // Zero requests means no countdown, just a static bar.
                            if (fragment.refreshImmediatelyRequests == 0f) {
                                progressStopCalls.setIndeterminate(false)
                                fragment.animator?.cancel()
                                fragment.animator = null
                            } else {
                                // Countdown length in ms: an interval of 30 s with 2 requests
                                // gives 30000 / 2 = 15000.
                                val intDuration = (fragment.appComponent.settings.rtiRefreshIntervalSecs * 1000 /
                                        fragment.refreshImmediatelyRequests).toInt()
                                progressStopCalls.setIndeterminate(false)
                                progressStopCalls.setMax(intDuration)
                                val c = fragment.animator
                                // A running countdown is left alone, so repeated results do not
                                // restart it; only max is updated.
                                if (c == null || !c.isRunning()) {
                                    // Counts from the duration down to 0 over that many ms, so
                                    // progress equals the ms left.
                                    ValueAnimator.ofInt(intDuration, 0).apply {
                                        interpolator = LinearInterpolator()

                                        addUpdateListener { animation ->
                                            fragment.binding.progressStopCalls.setProgress(animation.animatedValue as Int)
                                        }

                                        setDuration(intDuration.toLong())
                                        start()

                                        // Kept on the fragment so a later loading or zero-request
                                        // result can cancel it.
                                        fragment.animator = this
                                    }
                                }
                            }
                        }

                        val stopCallsPayload = StopCallsComposables.getStopCallsPayload(fragment)
                        val str = stopCallsPayload?.stopId
                        recyclerView.setVisibility(View.VISIBLE)
                        // Never shown; used only for its paint with the Medium text appearance to
                        // measure time strings.
                        val textView = TextView(fragment.requireContext())
                        textView.setTextAppearance(R.style.TextAppearance_TransitApp_Medium)
                        val it = stopCallItems.iterator()
                        // Widest time in pixels across all items; a missing time counts as 1.
                        // Widths 40.2 and 47.9 become 40 and 47, so 47 is used; an empty list
                        // gives null.
                        val timeWidth2 = if (it.hasNext()) {
                            val time = it.next().stopCall.time
                            var max = if (time == null) {
                                1
                            } else {
                                val shortTime = DateTimeUtils.formatShortTime(time)
                                textView.getPaint().measureText(shortTime).nextUp().toInt()
                            }
                            while (it.hasNext()) {
                                val time2 = it.next().stopCall.time
                                val max2 = if (time2 == null) {
                                    1
                                } else {
                                    val shortTime = DateTimeUtils.formatShortTime(time2)
                                    textView.getPaint().measureText(shortTime).nextUp().toInt()
                                }
                                if (max < max2) {
                                    max = max2
                                }
                            }
                            max
                        } else {
                            null
                        }
                        val routeColor = StopCallsComposables.getStopCallsPayload(fragment)?.routeColor
                        val activity = fragment.getActivity()
                        // No activity or no extra both give false.
                        val booleanExtra = activity?.getIntent()?.getBooleanExtra(
                            "key_disable_stop_selection",
                            false
                        ) ?: false
                        // The fields are set before submitList so rows bound for the new list use
                        // them.
                        val adapter = fragment.adapter as StopCallsAdapter
                        adapter.timeWidth = timeWidth2
                        adapter.selectedStopId = str
                        adapter.colorRes = routeColor
                        adapter.selectionDisabled = booleanExtra
                        adapter.submitList(stopCallItems)
                        // The flag is set before scrolling and never cleared here, so only the
                        // first list with data scrolls.
                        if (!fragment.isAutoScrolling) {
                            fragment.isAutoScrolling = true
                            val stopIds = stopCallItems.map { item -> item.stopCall.stopId }
                            // -1 when no stop id matches, which skips the scroll.
                            val indexOfFirst = stopIds.indexOfFirst { stopId ->
                                stopId == str
                            }

                            if (indexOfFirst >= 0) {
                                // Offset that puts the row near mid-height: a 1000 px list with a
                                // 32 px space_16 gives (1000 - 32) / 2 = 484.
                                val i = (recyclerView.getHeight() -
                                        fragment.getResources().getDimensionPixelSize(R.dimen.space_16)) / 2
                                val layoutManager = recyclerView.getLayoutManager()
                                // Other layout managers get no scroll.
                                if (layoutManager is LinearLayoutManager) {
                                    layoutManager.scrollToPositionWithOffset(indexOfFirst, i)
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Any other value type throws ClassCastException; StopsAction types other than
                // these two do nothing.
                val action = value as StopsAction
                when (action) {
                    is ShowRTI -> {
                        fragment.getActivity()?.let { activity ->
                            val intent = Intent()
                            intent.putExtra("key_transit_stop", action.stop)
                            // The result is set before finish() so the calling activity receives
                            // the stop under key_transit_stop.
                            activity.setResult(Activity.RESULT_OK, intent)
                        }
                        fragment.getActivity()?.finish()
                    }

                    is ShowOnMap -> {
                        // Only a StopCallsActivity host has the map; any other host is ignored.
                        val activity = fragment.getActivity() as? StopCallsActivity
                        if (activity != null) {
                            val stopId = action.stop.stopId
                            // A map manager of another type throws ClassCastException.
                            val manager = activity.mapManager as GoogleMapManager
                            // No marker with this stop id leaves the map unchanged.
                            val marker = manager.markers.firstOrNull { it.stopId == stopId }
                            if (marker != null) {
                                marker.showInfoWindow()
                                // With no map yet, the info window still opens but the camera
                                // stays where it is.
                                manager.map?.moveCamera(
                                    CameraUpdates.zoomTo(
                                        marker.position,
                                        MapZoomLevels.forStop(manager.appComponent.settings),
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
