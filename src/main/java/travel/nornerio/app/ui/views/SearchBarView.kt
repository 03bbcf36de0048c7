/*
 * Implements a search bar whose look is driven by SearchBarState objects and whose user actions
 * are published on one events stream. Text changes emit SearchEventInput, and clicks on the back,
 * close, result-text and clear views are mapped and fed into the same PublishSubject, so
 * subscribers see every action in the order it arrives. updateState and openSearch pass a new
 * state to the companion openSearch, which may wrap state.applyTo in a transition. The bar starts
 * collapsed and applies that state at the end of init.
 */
package travel.nornerio.app.ui.views

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.favourites.MapPanelAction
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ScreenBinding
import callbacks.SearchBarFunction
import colors.ColorResolver
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.util2.ViewClicks
import extensions.animationsEnabled
import io.reactivex.rxjava3.subjects.PublishSubject
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import travel.nornerio.app.R
import app.ui.bindings.ResultMapper
import app.util3.SearchBarState
import app.ui.bindings.CollapsedSearchBarState
import app.ui.bindings.FixedSearchBarState
import app.ui.bindings.InputSearchBarState
import app.ui.bindings.SearchEventInput
import app.ui.bindings.buttonSearchBarClose

class SearchBarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    val binding: ScreenBinding
    /**
     * Carries both text input and mapped click events; as a PublishSubject it delivers only events
     * that occur after a subscriber attaches.
     */
    val events = PublishSubject.create<Any>()
    /**
     * The same view as the EditText passed into binding, kept as a typed field for focus and
     * text-change handling.
     */
    val editTextSearch: EditText
    var searchActive: Boolean = false

    /** The state last applied (SearchBarState.applyTo records it); collapsed from the start. */
    var state: SearchBarState = CollapsedSearchBarState

    /** Whether the progress bar shows; the states set it. */
    var isLoading: Boolean
        get() = binding.footer.visibility == VISIBLE
        /**
         * The JVM name is changed because the default setter name would clash with the setLoading
         * function below; both write the same progress bar.
         */
        @JvmName("changeLoading") set(value) = setLoading(value)

    /** Moves the bar to newState, animated; onDone runs when the transition ends. */
    fun updateState(newState: SearchBarState, onDone: MapPanelAction? = null) {
        openSearch(this, newState, true, onDone)
    }

    /** Keeps the bar below the status bar: the window's top system-bar inset becomes its top padding. */
    fun applyInsets(insets: androidx.core.view.WindowInsetsCompat) {
        // The top padding is replaced, not added to, so repeated inset dispatches do not stack;
        // the other paddings are kept.
        setPadding(paddingLeft, insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars()).top, paddingRight, paddingBottom)
    }

    /** Opens the bar for typing: the input state, with the text field focused. */
    fun openSearch() {
        updateState(InputSearchBarState)
        // Focus is requested right away, while the transition to the input state may still be
        // running.
        editTextSearch.requestFocus()
    }

    /**
     * Uses INVISIBLE rather than GONE, so the progress bar keeps its layout space and the bar does
     * not shift when loading toggles.
     */
    fun setLoading(loading: Boolean) {
        (binding.footer as MaterialProgressBar).visibility = if (!loading) INVISIBLE else VISIBLE
    }

    fun setSearchResult(value: CharSequence?) {
        this.binding.title.setText(value)
    }
    fun getSearchResult(): CharSequence? {
        return this.binding.title.getText()
    }

    companion object {
        @JvmStatic
        fun openSearch(
            view: SearchBarView,
            state: SearchBarState,
            animate: Boolean = true,
            onSearchOpened: MapPanelAction? = null
        ) {
            // With animations on, the transition is prepared and beginDelayedTransition runs
            // before applyTo, so the view changes that applyTo makes are the ones animated, and
            // onSearchOpened fires when the transition ends. Otherwise the callback runs at once.
            if (animate && animationsEnabled(view.context)) {
                val transition = state.createTransition(view.context)
                val callback = object : TransitionListenerAdapter() {
                    override fun onTransitionEnd(transition: Transition) {
                        onSearchOpened?.invoke()
                    }
                }
                transition.addListener(callback)
                TransitionManager.beginDelayedTransition(view, transition)
            } else {
                onSearchOpened?.invoke()
            }
            state.applyTo(view)

        }
    }

    init {
        View.inflate(context, R.layout.search_bar_view, this)

        val buttonBack = ViewBindings.findChildViewById<FloatingActionButton>(this, 2131362015)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362015))
        val buttonClear = ViewBindings.findChildViewById<FloatingActionButton>(this, 2131362016)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362016))
        val buttonClose = ViewBindings.findChildViewById<FloatingActionButton>(this, 2131362017)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362017))
        val searchContainer = ViewBindings.findChildViewById<ConstraintLayout>(this, 2131362108)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362108))
        val editText = ViewBindings.findChildViewById<EditText>(this, 2131362314)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362314))
        val progressBarSearch = ViewBindings.findChildViewById<MaterialProgressBar>(this, 2131362904)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362904))
        val textSearchResult = ViewBindings.findChildViewById<TextView>(this, 2131363318)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363318))

        binding = ScreenBinding(
            this,
            buttonBack,
            buttonClear,
            buttonClose,
            searchContainer,
            editText,
            progressBarSearch,
            textSearchResult
        )
        editTextSearch = editText
        // Children may draw outside their bounds and into this view's padding, while the search
        // container is clipped to its own outline, the rounded shape set below.
        clipChildren = false
        clipToPadding = false
        searchContainer.clipToOutline = true

        val builder = ShapeAppearanceModel.builder()
        // The corner size is half the margin_start dimension; for example, a 16 px margin gives 8
        // px corners.
        builder.setAllCornerSizes(context.resources.getDimension(R.dimen.margin_start) / 2)
        searchContainer.background = builder.build()
            .let {
                MaterialShapeDrawable(it).apply {
                    fillColor = (ColorResolver.getColorStateList(2131100629, context))
                    elevation = (context.resources.getDimension(R.dimen.search_bar_elevation))
                }
            }

        // Each edit is reported as the bar's input; in the fixed state the close button follows
        // whether the field holds non-blank text.
        editTextSearch.doAfterTextChanged { text ->
            events.onNext(SearchEventInput(text ?: ""))
            // Only the fixed state ties the close button to the text; in every other state its
            // visibility is left as the state set it.
            if (state == FixedSearchBarState) {
                binding.buttonSearchBarClose.visibility = if (text.isNullOrBlank()) GONE else VISIBLE
            }
        }
        ViewClicks.clicks(buttonBack).map(ResultMapper.BACK_CLICK)
            .subscribe(events)
        ViewClicks.clicks(buttonClose).map(ResultMapper.CLOSE_CLICK)
            .subscribe(events)
        ViewClicks.clicks(textSearchResult).map(ResultMapper.TITLE_CLICK)
            .subscribe(events)
        // The clear button's click is mapped through a SearchBarFunction built from this view and
        // binding, rather than through a fixed ResultMapper value.
        ViewClicks.clicks(buttonClear).map(SearchBarFunction(this, 8, binding))
            .subscribe(events)
        // Applies the initial collapsed state without animation, after binding, the text field and
        // all listeners are ready.
        state.applyTo(this)
    }
}
