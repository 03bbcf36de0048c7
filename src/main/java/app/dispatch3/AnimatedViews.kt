package app.dispatch3

import android.view.View
import android.widget.ProgressBar
import travel.ticketless.app.databinding.ActivityReserveBinding
import travel.ticketless.app.databinding.FragmentStopCallsBinding

/** The reserve screen's content container (its navigation host), which the fade animator fades (OperatorListAction kind 2). */
internal val ActivityReserveBinding.container: View get() = navHostContainer

/** The stop-calls screen's progress bar, which the progress animator fills (OperatorListAction kind 5). */
internal val FragmentStopCallsBinding.progressBar: ProgressBar get() = progressStopCalls
