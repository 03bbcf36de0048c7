/*
 * Shows a horizontal RecyclerView with start and end arrows that fade in and out, plus an optional
 * clear button. setupView applies spacing and arrow tint from XML. It installs a horizontal layout
 * manager that posts a refresh after each completed layout, and it attaches a scroll listener and
 * arrow click handlers built from this view or its binding. updateArrowVisibility uses the list's
 * scroll range to decide whether each arrow and its background show. setShowClearButton reruns it
 * whenever the clear group's visibility flips, because the end arrow stays hidden while that group
 * shows.
 */
package travel.nornerio.app.ui.views


import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CollectionBinding
import app.callbacks.ViewClickListener
import com.google.android.material.button.MaterialButton
import decorations.SpacingItemDecoration
import events.Signal
import com.jakewharton.rxbinding4.view.clicks
import extensions.fadeIn
import extensions.fadeOut
import app.ui.clicks.ViewClickDispatcher
import io.reactivex.rxjava3.core.Observable
import app.ui.bindings.CollectionScrollListener
import app.ui.bindings.RefreshRunnable
import travel.nornerio.app.R
import app.util3.ViewFinder

class HorizontalCollectionView(
    context: Context,
    attrs: AttributeSet?,
) :
    ConstraintLayout(context, attrs, 0) {

    private val binding: CollectionBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_collection_horizontal, this)
        val buttonClear = requireChild<MaterialButton>(R.id.button_clear)
        val groupButtonClear = requireChild<Group>(R.id.group_button_clear)
        val arrowEnd = requireChild<ImageView>(R.id.image_arrow_end)
        val arrowStart = requireChild<ImageView>(R.id.image_arrow_start)
        val imageBgArrowEnd = requireChild<View>(R.id.image_bg_arrow_end)
        val imageBgArrowStart = requireChild<View>(R.id.image_bg_arrow_start)
        val imageBgButtonClear = requireChild<View>(R.id.image_bg_button_clear)
        val recycler = requireChild<RecyclerView>(R.id.recycler)
        binding = CollectionBinding(
            this,
            buttonClear,
            groupButtonClear,
            arrowEnd,
            arrowStart,
            imageBgArrowEnd,
            imageBgArrowStart,
            imageBgButtonClear,
            recycler,
        )
        setupView(attrs)
    }

    // Looks up a child of the inflated layout, failing if the layout lacks it.
    private fun <T : View> requireChild(id: Int): T =
        ViewFinder.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    private fun setupView(attrs: AttributeSet?) {
        // Defaults to divider_small; a spacing attribute set in XML overrides it, in pixels.
        var spacing =
            context.resources.getDimensionPixelSize(R.dimen.divider_small)
        if (attrs != null) {
            val a =
                context.obtainStyledAttributes(
                    attrs,
                    R.styleable.HorizontalCollectionView,
                )
            spacing =
                a.getDimensionPixelSize(
                    R.styleable.HorizontalCollectionView_spacing,
                    spacing,
                )
            val arrowColor =
                a.getColorStateList(R.styleable.HorizontalCollectionView_arrowColor)
            // Without an arrowColor attribute, both arrow backgrounds keep the tint the layout
            // gives them.
            if (arrowColor != null) {
                binding.imageBgArrowStart.backgroundTintList = arrowColor
                binding.imageBgArrowEnd.backgroundTintList = arrowColor
            }
            a.recycle()
        }

        val recycler = binding.recycler as RecyclerView
        // Added once because setupView runs only from init; each further call would add one more
        // decoration to the recycler.
        recycler.addItemDecoration(SpacingItemDecoration(spacing, 0, 0, 0))
        recycler.apply {
            setLayoutManager(object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    // post() defers the refresh until the current layout pass has finished.
                    post(RefreshRunnable(this@HorizontalCollectionView, 0))
                }
            })
            // With no item animator, item changes apply at once instead of animating.
            setItemAnimator(null)
            // With nested scrolling off, the list does not report its horizontal drags to
            // scrolling parents.
            isNestedScrollingEnabled = false

            addOnScrollListener(CollectionScrollListener(this, this@HorizontalCollectionView))
        }

        binding.arrowStart.setOnClickListener(
            ViewClickListener(12, binding),
        )
        binding.arrowEnd.setOnClickListener(
            ViewClickDispatcher(this, 8, binding),
        )
    }

    /** The list itself. */
    val recyclerView: RecyclerView get() = binding.recycler as RecyclerView

    /**
     * After construction this is the horizontal manager set in setupView, unless a caller sets
     * another on recyclerView.
     */
    val layoutManager: RecyclerView.LayoutManager?
        get() = (binding.recycler as RecyclerView).layoutManager

    /**
     * Shows the row holding this list pressed at a touch on one of its segments ([x], [y] on
     * screen); a completed tap releases it after the usual pressed time.
     */
    fun enableHitRect(isTap: Boolean, x: Float, y: Float) {
        // Returns without effect when the parent is not a View, for example while this view is
        // detached and parent is null.
        val row = parent as? View ?: return
        val location = IntArray(2)
        row.getLocationOnScreen(location)
        // Converts screen coordinates to the row's local ones: with the row at screen (100, 40), a
        // touch at (130, 55) puts the hotspot at (30, 15).
        row.drawableHotspotChanged(x - location[0], y - location[1])
        row.isPressed = true
        if (isTap) {
            // When isTap is false, the row stays pressed until something else clears it.
            row.postDelayed({ row.isPressed = false }, android.view.ViewConfiguration.getPressedStateDuration().toLong())
        }
    }

    var adapter: RecyclerView.Adapter<*>?
        get() = (binding.recycler as RecyclerView).adapter
        set(adapter) {
            (binding.recycler as RecyclerView).adapter = adapter
        }
    /**
     * Setting a pool that several lists share lets them reuse each other's item views.
     */
    var viewPool: RecyclerView.RecycledViewPool
        get() = (binding.recycler as RecyclerView).recycledViewPool
        set(pool) {
            (binding.recycler as RecyclerView).setRecycledViewPool(pool)
        }

    /**
     * Each read builds a new merged Observable, so a tap on either the button or its background
     * view emits.
     */
    val clearButtonClicks: Observable<Signal>
        get() = Observable.merge(
            binding.buttonClear.clicks(),
            binding.imageBgButtonClear.clicks(),
        )

    /**
     * Reads buttonClear's own visibility, while setShowClearButton toggles groupButtonClear.
     */
    fun getShowClearButton(): Boolean = binding.buttonClear.isVisible

    fun setShowClearButton(visible: Boolean) {
        // Worked out before the change. For example, with the group visible and visible=false,
        // changed is true and the arrows are recomputed; passing the current state skips that
        // work.
        val changed = visible != binding.groupButtonClear.isVisible
        binding.groupButtonClear.isGone = visible.not()
        if (changed) {
            updateArrowVisibility()
        }
    }

    fun updateArrowVisibility() {
        // canScrollHorizontally(-1) is true once the list is scrolled away from its start, so the
        // start arrow shows only when items lie before the visible ones.
        val hasStartItems = binding.recycler.canScrollHorizontally(-1)
        when {
            hasStartItems -> {
                // The fade starts only when the arrow is hidden, so an arrow already shown does
                // not restart its fade; its background is made visible at once.
                if (!binding.arrowStart.isVisible) binding.arrowStart.fadeIn(200)
                binding.imageBgArrowStart.isVisible = true
            }
            else -> {
                if (binding.arrowStart.isVisible) binding.arrowStart.fadeOut()
                if (binding.imageBgArrowStart.isVisible) binding.imageBgArrowStart.fadeOut()
            }
        }
        // Needs both a hidden clear group and room to scroll toward the end. For example, while
        // the clear button shows, the end arrow fades out even if more items follow.
        val hasEndItems = binding.groupButtonClear.isGone && binding.recycler.canScrollHorizontally(1)
        when {
            hasEndItems -> {
                if (!binding.arrowEnd.isVisible) binding.arrowEnd.fadeIn(200)
                binding.imageBgArrowEnd.isVisible = true
            }
            else -> {
                if (binding.arrowEnd.isVisible) binding.arrowEnd.fadeOut()
                if (binding.imageBgArrowEnd.isVisible) binding.imageBgArrowEnd.fadeOut()
            }
        }
    }

    /** Taps on the row's clear button, which drops the chosen item. */
    fun itemClicks(): io.reactivex.rxjava3.core.Observable<Unit> = binding.buttonClear.clicks()
}

/** Whether the clear button shows (getShowClearButton/setShowClearButton as a property). */
var HorizontalCollectionView.showClearButton: Boolean
    get() = getShowClearButton()
    set(value) = setShowClearButton(value)
