/*
 * Packs several single-argument callbacks into one Function1. The branch is chosen by caseIndex,
 * and text is the only captured value. Branch 0 transforms a list of selectable transit routes and
 * returns the new list. Every other branch changes its argument (an analytics event builder, a
 * semantics receiver or an Intent) using text and returns Unit. Each caseIndex must be paired with
 * the argument type its branch casts to, and branches 0 to 9 need a non-null text because they use
 * !!.
 */
package app.disruptions

import android.content.Intent
import eventlog.AnalyticsEventBuilder
import semantics.SemanticsProperties
import semantics.SemanticsReceiver
import travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelContract

/**
 * caseIndex is fixed at construction, so an instance always runs the same branch, and any index
 * outside 0 to 10 falls to the else branch.
 */
class SwitchLambda1(val text: String?, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val result: Any?
        when (caseIndex) {
            0 -> {
                // Every route whose name equals routeName is toggled, so duplicate names toggle
                // together.
                val routeName = text!!
                val routes = arg as List<InfoPanelContract.SelectableTransitRoute>
                // Toggle the tapped route; other unselected routes become explicitly unselected
                val toggled = routes.map { route ->
                    val selected = route.isSelected
                    when (route.name == routeName) {
                        // A null selection counts as unselected, so null becomes true and true
                        // becomes false.
                        true -> route.copy(isSelected = !(selected ?: false))
                        // Other routes keep true, while null or false become false, so after a tap
                        // the list holds no nulls until the reset below.
                        false -> if (selected == true) route else route.copy(isSelected = false)
                    }
                }
                // Without any selected route every route goes back to the neutral state
                result = toggled.let { list ->
                    when {
                        // Example: with A and B both null, tapping A gives A=true and B=false,
                        // which is returned; tapping A again leaves none selected, so both become
                        // null.
                        list.any { it.isSelected == true } -> list
                        else -> list.map { selectableTransitRoute ->
                            selectableTransitRoute.copy(isSelected = null)
                        }
                    }
                }
            }
            1 -> {
                val builder = arg as AnalyticsEventBuilder
                // Branches 1, 6, 7 and 9 differ only in the key under which text is put.
                builder.put("layer", text!!)
                result = Unit
            }
            2 -> {
                val receiver = arg as SemanticsReceiver
                // Branches 2, 10 and else set a role before the description, while branches 3, 4
                // and 5 only set the description and are identical.
                SemanticsProperties.setRole(receiver, 0)
                SemanticsProperties.setContentDescription(receiver, text!!)
                result = Unit
            }
            3 -> {
                val receiver = arg as SemanticsReceiver
                SemanticsProperties.setContentDescription(receiver, text!!)
                result = Unit
            }
            4 -> {
                val receiver = arg as SemanticsReceiver
                SemanticsProperties.setContentDescription(receiver, text!!)
                result = Unit
            }
            5 -> {
                val receiver = arg as SemanticsReceiver
                SemanticsProperties.setContentDescription(receiver, text!!)
                result = Unit
            }
            6 -> {
                val builder = arg as AnalyticsEventBuilder
                builder.put("tab", text!!)
                result = Unit
            }
            7 -> {
                val builder = arg as AnalyticsEventBuilder
                builder.put("id", text!!)
                result = Unit
            }
            8 -> {
                val intent = arg as Intent
                // Adds text as a String extra keyed stop_id.
                intent.putExtra("stop_id", text!!)
                result = Unit
            }
            9 -> {
                val builder = arg as AnalyticsEventBuilder
                builder.put("where", text!!)
                result = Unit
            }
            10 -> {
                val receiver = arg as SemanticsReceiver
                SemanticsProperties.setRole(receiver, 0)
                // Unlike branch 2, a null text is allowed here and gives an empty description; the
                // else branch runs the same steps.
                SemanticsProperties.setContentDescription(receiver, text ?: "")
                result = Unit
            }
            else -> {
                val receiver = arg as SemanticsReceiver
                SemanticsProperties.setRole(receiver, 0)
                SemanticsProperties.setContentDescription(receiver, text ?: "")
                result = Unit
            }
        }
        return result
    }

}
