/*
 * Tells a DiffUtil-driven list how to match stop-call rows. Two items are the same row when their
 * stop-call ids match, and a matched row is redrawn only when one of the four fields compared
 * below differs.
 */
package app.stopcalls

import androidx.recyclerview.widget.DiffUtil
import travel.ticketless.app.activities.stopCalls.StopCallsContract

object StopCallItemDiffCallback : DiffUtil.ItemCallback<StopCallsContract.StopCallItem>() {
    override fun areContentsTheSame(oldItem: StopCallsContract.StopCallItem, newItem: StopCallsContract.StopCallItem): Boolean {
        // Any other field of the item or stop call is ignored, so a change only there leaves the
        // row as drawn.
        return oldItem.stopCall.isRealTime == newItem.stopCall.isRealTime
                && oldItem.stopCall.arrivalTime == newItem.stopCall.arrivalTime
                && oldItem.stopCall.departureTime == newItem.stopCall.departureTime
                && oldItem.isPassed == newItem.isPassed
    }

    override fun areItemsTheSame(oldItem: StopCallsContract.StopCallItem, newItem: StopCallsContract.StopCallItem): Boolean {
        return oldItem.stopCall.id == newItem.stopCall.id
    }
}
