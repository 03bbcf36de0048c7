package passengers.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.functions.HolderMapper
import app.reservations2.ReservationAdapter
import app.rx.SingleMapper
import app.ui.binding.MultiRowBinding
import app.util2.ViewClicks
import app.util3.ViewFinder
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel
import com.google.android.gms.internal.measurement.E1_2
import com.google.android.material.button.MaterialButton
import io.reactivex.rxjava3.core.SingleSource

class PassengerViewHolder(
    private val adapter: PassengerAdapter,
    view: View,
) : PassengerViewHolderBase(view) {

    lateinit var passengerModel: ReservationPassengerModel

    // Looks up the row's views by id, failing on the first missing one, and wires both buttons to the adapter
    private val binding: MultiRowBinding = run {
        // Each lookup first stores its id in missingId, so the exception below names the first
        // required view that was not found.
        var missingId = 2131362183
        val firstText = ViewFinder.findChildViewById(view, 2131362183) as TextView?
        if (firstText != null) {
            missingId = 2131362708
            val firstButton = ViewFinder.findChildViewById(view, 2131362708) as MaterialButton?
            if (firstButton != null) {
                missingId = 2131362877
                val secondButton = ViewFinder.findChildViewById(view, 2131362877) as MaterialButton?
                if (secondButton != null) {
                    missingId = 2131363173
                    if ((ViewFinder.findChildViewById(view, 2131363173) as TextView?) != null) {
                        missingId = 2131363366
                        val secondText = ViewFinder.findChildViewById(view, 2131363366) as TextView?
                        if (secondText != null) {
                            val rowBinding = MultiRowBinding(
                                view as ConstraintLayout, firstText, firstButton, secondButton, secondText,
                            )

                            // Click streams are wired once per holder here, not in bind. Results
                            // of both buttons are fed into the adapter's itemsSubject.
                            ViewClicks.clicks(firstButton)
                                .switchMapSingle { ReservationAdapter(9, adapter).apply(it) as SingleSource<Any> }
                                .map(E1_2(this, 18, adapter))
                                .subscribe(adapter.itemsSubject)

                            ViewClicks.clicks(secondButton)
                                .switchMapSingle(SingleMapper(17, adapter))
                                .map(HolderMapper(this, 20, adapter))
                                .subscribe(adapter.itemsSubject)

                            return@run rowBinding
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. getResourceName turns the id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("SetTextI18n")
    override fun bind(item: PassengerListItem) {
        // The cast fails for anything but a PassengerItem. The adapter gives this holder only view
        // type 0, which is PASSENGER rows.
        val passengerModelRule = (item as PassengerItem).model
        this.passengerModel = passengerModelRule
        (binding.third as TextView).text = passengerModelRule.label

        // Enabled only while this passenger's count is positive.
        binding.fourth.isEnabled = passengerModelRule.count > 0

        // Total across all rows, with dividers counting 0. For example, counts 2, 1 and 0 give 3.
        val sumPassengers = adapter.items.sumOf {
            when (it) {
                is DividerItem -> 0
                is PassengerItem -> it.model.count
            }
        }

        val remoteConfig = adapter.settingsProvider.config
        // Enabled only while the total is below the configured limit. With a limit of 5 and a
        // total of 5, it is disabled in each row as that row binds.
        binding.label.isEnabled = sumPassengers < remoteConfig.reservationsPassengerLimit

        (binding.second as TextView).text = passengerModelRule.count.toString()
    }
}
