package app.util3

import android.content.Context
import app.ui.behavior.StateBehavior
import transitions.StateTransition
import travel.nornerio.app.ui.views.SearchBarView

/**
 * One look of the search bar (collapsed, input, fixed, result). apply sets the bar's views; the
 * transition that animates into the state comes from createBehavior, which by default is the
 * base transition of createParams.
 */
abstract class SearchBarState {

    abstract fun apply(view: SearchBarView)

    /** The base transition, at the transition's own default duration. */
    open fun createParams(context: Context): StateTransition = StateTransition()

    open fun createBehavior(context: Context): StateBehavior = createParams(context)

    fun createTransition(context: Context): StateTransition = createBehavior(context)

    /** Records this as the bar's current state, then applies it. */
    fun applyTo(view: SearchBarView) {
        view.state = this
        apply(view)
    }
}
