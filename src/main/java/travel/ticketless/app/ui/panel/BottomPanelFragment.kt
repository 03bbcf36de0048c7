package travel.ticketless.app.ui.panel

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.compose.lambdas.DispatchingLambda
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import kotlin.reflect.KClass
import travel.ticketless.app.R
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract
import travel.ticketless.app.databinding.FragmentBottomPanelBinding

/**
 * A bottom sheet over the map that holds one [Content] fragment. Its [State] follows the sheet;
 * listeners and the content hear of each settled state, and a [setState] call can wait for it.
 */
abstract class BottomPanelFragment : Fragment(R.layout.fragment_bottom_panel) {

    enum class State { Hidden, Collapsed, HalfExpanded, Expanded }

    /** A fragment shown in the panel; it sizes the panel and hears of its states. */
    abstract class Content(@LayoutRes layout: Int) : Fragment(layout) {
        val bottomPanel: BottomPanelFragment? get() = parentFragment as? BottomPanelFragment

        val parent: BottomPanelFragment? get() = bottomPanel

        fun bottomPanelFragment(): BottomPanelFragment? = bottomPanel

        fun bottomPanel(): BottomPanelFragment? = bottomPanel

        /** Subscriptions tied to the content's view; cleared when the view goes. */
        val compositeDisposable = CompositeDisposable()

        /** How the panel treats this content; by default every state change is reported. */
        open fun panelOptions(): PanelOptions = PanelOptions()

        override fun onDestroyView() {
            compositeDisposable.clear()
            super.onDestroyView()
        }

        fun setState(state: State) {
            bottomPanel?.setState(state)
        }

        open fun halfExpandedRatio(parent: View): Float = 0.5f

        open fun peekHeight(parent: View): Int = 0

        open fun onSlide(f: Float) {}

        /** Hands the content the sheet's current [offset], as a slide does. */
        fun setOffset(offset: Float) = onSlide(offset)

        /**
         * The position of the row holding [view] among the children of the content's root view;
         * -1 when the view is not inside the content.
         */
        fun rowIndex(view: View): Int {
            val root = this.view as? ViewGroup ?: return -1
            var child = view
            while (true) {
                val parent = child.parent as? View ?: return -1
                if (parent === root) return root.indexOfChild(child)
                child = parent
            }
        }

        open fun onStateChanged(state: State) {}

        open fun onPanelStateChanged(state: State) {}

        /** The panel's peek height for this content, measured against the panel's [parent] view. */
        fun getPeekHeight(parent: View): Int = peekHeight(parent)

        /** How far the half-expanded panel opens for this content (its half-expanded ratio). */
        fun getPanelOffset(parent: View): Float = halfExpandedRatio(parent)
    }

    /** A content's panel options: [skipStateChanges] stops its panel-state handling. */
    data class PanelOptions(val skipStateChanges: Boolean = false)

    lateinit var binding: FragmentBottomPanelBinding
        private set

    var behavior: BottomSheetBehavior<View>? = null
        private set

    /** The sheet's behaviour, under the name the map screen's panel actions use. */
    val bottomSheetBehavior: BottomSheetBehavior<View>? get() = behavior

    /** The sheet's behaviour, as the gift screen's deferred panel action asks for it. */
    fun bottomSheetBehavior(): BottomSheetBehavior<View>? = behavior

    /** How far the sheet is open, from -1 (hidden) through 0 (collapsed) to 1 (expanded). */
    var slideOffset: Float = 0f
        private set

    val content: Content? get() = if (isAdded) childFragmentManager.findFragmentById(R.id.panel) as? Content else null

    private var lastState = State.Hidden
    private val stateListeners = mutableListOf<(State) -> Unit>()
    private val pendingActions = mutableListOf<Pair<State, () -> Unit>>()

    open fun allowsDragging(): Boolean = true

    /** The view the content sizes itself against (the sheet's container); null before the view exists. */
    @JvmName("panelContainerView")
    fun getPanelView(): View? = if (::binding.isInitialized && view != null) binding.sheetContainer else null

    /** The sheet's behaviour while the view exists. */
    @JvmName("sheetBehavior")
    fun getBottomSheetBehavior(): BottomSheetBehavior<View>? = behavior

    /** The panel's current state. */
    fun getPanelState(): State = currentState()

    /** The view holding focus in the panel, if any. */
    val panelView: View? get() = view?.findFocus()

    /**
     * Records [offset] as how far the sheet is open, and ends the content at the container's edge
     * (DispatchingLambda kind 22, at each slide and layout): the part of the sheet below that edge
     * is not shown, so the content's bottom margin takes it, and its list scrolls its last rows into view.
     */
    fun updateOffset(offset: Float) {
        slideOffset = offset
        val hidden = (binding.panelFrame.bottom - binding.sheetContainer.height).coerceAtLeast(0)
        val params = binding.panel.layoutParams as ViewGroup.MarginLayoutParams
        if (params.bottomMargin != hidden) {
            params.bottomMargin = hidden
            binding.panel.layoutParams = params
        }
    }

    /** Applies the content's half-expanded ratio and peek height to the sheet again (after its layout changed). */
    fun refreshSizes() {
        content?.let(::applySizes)
    }

    /** The sheet itself, as a binding whose root is the panel view. */
    fun panel(): ViewBinding = ViewBinding { binding.panelFrame }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBottomPanelBinding.bind(view)
        binding.panelFrame.background = MaterialShapeDrawable.createWithElevationOverlay(requireContext())
        val sheet = BottomSheetBehavior<View>().apply {
            isHideable = true
            isFitToContents = false
            isDraggable = allowsDragging()
            state = BottomSheetBehavior.STATE_HIDDEN
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    stateOf(newState)?.let(::onSettled)
                }

                override fun onSlide(bottomSheet: View, offset: Float) {
                    slideOffset = offset
                    DispatchingLambda(this@BottomPanelFragment, 22, null)()
                }
            })
        }
        (binding.panelFrame.layoutParams as CoordinatorLayout.LayoutParams).behavior = sheet
        behavior = sheet
        binding.sheetContainer.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> DispatchingLambda(this, 22, null)() }
        content?.let(::applySizes)
    }

    override fun onDestroyView() {
        behavior = null
        super.onDestroyView()
    }

    fun currentState(): State = behavior?.let { stateOf(it.state) } ?: lastState

    /** Adds [listener], which hears the panel's state at once (a back handler that follows it starts off while hidden), then each settled state. */
    fun addStateListener(listener: (State) -> Unit) {
        stateListeners += listener
        listener(currentState())
    }

    /** The map screen's listener: hears each settled state after the state listeners. */
    var listener: ((State) -> Unit)? = null

    /** Moves the sheet to [state]; [onReached] runs once it has settled there (at once if it is). */
    /** Moves the sheet to [state] and runs [onReached] once it has settled there. */
    fun transitionTo(state: State, onReached: () -> Unit) = setState(state, onReached)

    /** Runs [action] once the panel next settles in [state] (the map handler's deferred reopen). */
    fun doOnState(state: State, action: () -> Any?) {
        pendingActions += state to { action(); Unit }
    }

    /** Moves the panel to [state] (the map handler's selections). */
    fun moveToState(state: State) = setState(state)

    /** Moves the sheet to [state] (the map screen's panel actions). */
    fun updateState(state: State) = setState(state)

    /**
     * A request made while the sheet settles or is dragged moves it on to [state] (the arrivals' update
     * just after a Watch takes the collapsing panel back to half-expanded): only a sheet settled in
     * [state] counts as there. A hidden sheet is not raised by a request that waits to report (the
     * arrivals' update after back hid the panel and cleared its stop); a selection opens it (moveToState).
     */
    fun setState(state: State, onReached: (() -> Unit)? = null) {
        val sheet = behavior
        if (sheet == null || stateOf(sheet.state) == state) {
            lastState = state
            onReached?.invoke()
            return
        }
        if (onReached != null && sheet.state == BottomSheetBehavior.STATE_HIDDEN) return
        onReached?.let { pendingActions += state to it }
        sheet.state = when (state) {
            State.Hidden -> BottomSheetBehavior.STATE_HIDDEN
            State.Collapsed -> BottomSheetBehavior.STATE_COLLAPSED
            State.HalfExpanded -> BottomSheetBehavior.STATE_HALF_EXPANDED
            State.Expanded -> BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /** Shows a new fragment of [content] in the panel, replacing the one there. */
    fun showContent(content: KClass<out Content>) {
        childFragmentManager.beginTransaction().replace(R.id.panel, content.java, null).commitNow()
        this.content?.let(::applySizes)
    }

    fun setContent(content: KClass<out Content>) = showContent(content)

    private fun applySizes(content: Content) {
        val sheet = behavior ?: return
        sheet.halfExpandedRatio = content.halfExpandedRatio(binding.sheetContainer)
        sheet.peekHeight = content.peekHeight(binding.sheetContainer)
    }

    private fun onSettled(state: State) {
        lastState = state
        stateListeners.toList().forEach { it(state) }
        listener?.invoke(state)
        content?.onStateChanged(state)
        content?.onPanelStateChanged(state)
        val reached = pendingActions.filter { it.first == state }
        pendingActions.removeAll(reached)
        reached.forEach { it.second() }
    }

    companion object {
        /** The panel state of a settled BottomSheetBehavior state; null while dragging or settling. */
        @JvmStatic
        fun stateOf(behaviorState: Int): State? = when (behaviorState) {
            BottomSheetBehavior.STATE_HIDDEN -> State.Hidden
            BottomSheetBehavior.STATE_COLLAPSED -> State.Collapsed
            BottomSheetBehavior.STATE_HALF_EXPANDED -> State.HalfExpanded
            BottomSheetBehavior.STATE_EXPANDED -> State.Expanded
            else -> null
        }
    }

    /** Hears of a node the user picks in the panel; the Boolean says whether it came from the map. */
    private var nodeListener: ((SelectNodeContract.NodeModel, Boolean) -> Unit)? = null

    fun setNodeListener(listener: ((SelectNodeContract.NodeModel, Boolean) -> Unit)?) {
        nodeListener = listener
    }

    /** Passes a picked node on to the node listener, if one is set. */
    fun selectNode(node: SelectNodeContract.NodeModel, fromMap: Boolean = false) {
        nodeListener?.invoke(node, fromMap)
    }
}
