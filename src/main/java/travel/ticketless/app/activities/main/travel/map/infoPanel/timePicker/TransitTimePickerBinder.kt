/*
 * Turns the inflated time-picker layout into a FragmentTransitTimePickerBinding and fails fast if
 * any expected view ID is missing. The lookups run in a fixed order, each nested inside the
 * success of the one before it. The variable i always holds the ID being looked up at that moment.
 * When a lookup comes back null, control drops out of the nesting with i still set to that ID.
 * That ID is then used to build the error message. Only when every lookup succeeds is the binding
 * built, from the root view and the button and time-picker views.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.timePicker

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.util3.ViewFinder
import com.google.android.material.button.MaterialButton
import com.michaldrabik.classicmaterialtimepicker.CmtpTimePickerView
import travel.ticketless.app.R
import travel.ticketless.app.databinding.FragmentTransitTimePickerBinding

/**
 * Implementing the function type (View) -> FragmentTransitTimePickerBinding lets this object be
 * passed wherever a binder function is expected, as fragmentBinding(TransitTimePickerBinder) does
 * in TransitTimePickerDialogFragment.
 */
internal object TransitTimePickerBinder : (View) -> FragmentTransitTimePickerBinding {
    override fun invoke(view: View): FragmentTransitTimePickerBinding {
        // For example, if button_date is missing, the lookups for barrier2 and button_cancel
        // succeed, i becomes R.id.button_date, findView4 is null, and the exception message names
        // button_date.
        var i = R.id.barrier2
        val findView: Barrier? = ViewFinder.findChildViewById(view, i)
        if (findView != null) {
            i = R.id.button_cancel
            val findView3: MaterialButton? = ViewFinder.findChildViewById(view, i)
            if (findView3 != null) {
                i = R.id.button_date
                val findView4: MaterialButton? = ViewFinder.findChildViewById(view, i)
                if (findView4 != null) {
                    i = R.id.button_day_next
                    val findView5: MaterialButton? = ViewFinder.findChildViewById(view, i)
                    if (findView5 != null) {
                        i = R.id.button_day_next_frame
                        val findView6: FrameLayout? = ViewFinder.findChildViewById(view, i)
                        if (findView6 != null) {
                            i = R.id.button_day_previous
                            val findView7: MaterialButton? = ViewFinder.findChildViewById(view, i)
                            if (findView7 != null) {
                                i = R.id.button_day_previous_frame
                                val findView8: FrameLayout? = ViewFinder.findChildViewById(view, i)
                                if (findView8 != null) {
                                    i = R.id.button_reset
                                    val findView9: MaterialButton? = ViewFinder.findChildViewById(view, i)
                                    if (findView9 != null) {
                                        i = R.id.button_set
                                        val findView10: MaterialButton? = ViewFinder.findChildViewById(view, i)
                                        if (findView10 != null) {
                                            i = R.id.current_location
                                            val findView11: ImageView? = ViewFinder.findChildViewById(view, i)
                                            if (findView11 != null) {
                                                i = R.id.drag_handle
                                                val findView12: ImageView? = ViewFinder.findChildViewById(view, i)
                                                if (findView12 != null) {
                                                    i = R.id.ic_location_marker
                                                    val findView13: ImageView? = ViewFinder.findChildViewById(view, i)
                                                    if (findView13 != null) {
                                                        i = R.id.label_date
                                                        val findView14: TextView? = ViewFinder.findChildViewById(view, i)
                                                        if (findView14 != null) {
                                                            i = R.id.time_picker
                                                            val findView15: CmtpTimePickerView? = ViewFinder.findChildViewById(view, i)
                                                            if (findView15 != null) {
                                                                // The root is cast to ConstraintLayout, so a layout
                                                                // with a different root type fails here with
                                                                // ClassCastException rather than with the
                                                                // missing-view error.
                                                                return FragmentTransitTimePickerBinding(view as ConstraintLayout, findView3, findView4, findView5, findView7, findView9, findView10, findView15)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/name" form of the ID, so the message names
        // the view. If no resource has that ID, it throws Resources.NotFoundException instead.
        val resourceName = view.resources.getResourceName(i)

        // A missing view is reported as a NullPointerException carrying the view's resource name.
        // It is not reported by returning null.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
