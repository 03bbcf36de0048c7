/*
 * Builds a transit stop header by inflating a fixed layout into this ConstraintLayout and wrapping
 * its children in a TransitSegmentBinding, through which each property and method reads or writes
 * a child view. Text, icon, adapter and visibility values go straight to those views, and a few
 * setters also change a second view, such as hiding the arrivals label whenever the schedule
 * button shows. At construction the custom links list gets a wrapping flexbox layout with
 * dividers. expandCustomLinks and collapseCustomLinks swap the expand button's label and icon and
 * show or hide that list, optionally with a height animation.
 */
package travel.nornerio.app.ui.views

import androidx.viewbinding.ViewBindings
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TransitSegmentBinding
import app.ui.bindings.ExpandAnimationListener
import app.ui.bindings.HideOnAnimationEnd
import app.ui.bindings.PanelHeightUpdater
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.button.MaterialButton
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.JustifyContent
import travel.nornerio.app.R
import utils.postBounds

class PanelHeaderView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * Holds the header's children once init has run; its root is this view itself, because the
     * layout is inflated directly into it.
     */
    val binding: TransitSegmentBinding
    /**
     * JvmName renames the generated setter to assignArrivalsHeader, because the JVM name
     * setArrivalsHeader is already taken by the explicit setArrivalsHeader function below; each
     * property that has a matching setX function uses the same pattern.
     */
    @set:JvmName("assignArrivalsHeader")
    var arrivalsHeader: CharSequence?
        get() = binding.textArrivalsLabel.text
        set(value) {
            binding.textArrivalsLabel.text = value
        }
    @set:JvmName("assignStopName")
    var stopName: CharSequence?
        get() = binding.textStopName.text
        set(value) {
            binding.textStopName.text = value
        }
    val stopIconView: View
        get() = binding.imageStopIcon as View
    @set:JvmName("assignStopIcon")
    var stopIcon: Drawable?
        get() = binding.imageStopIcon.drawable
        set(value) {
            binding.imageStopIcon.setImageDrawable(value)
        }
    @set:JvmName("assignStopDistance")
    var stopDistance: CharSequence?
        get() = binding.textStopDistance.text
        set(value) {
            // A null distance hides the view, while an empty string leaves it visible with no
            // text.
            binding.textStopDistance.run {
                text = value
                isVisible = value != null
            }
        }
    @set:JvmName("assignStopDistanceContentDescription")
    var stopDistanceContentDescription: CharSequence?
        get() = binding.textStopDistance.contentDescription
        set(value) {
            binding.textStopDistance.contentDescription = value
        }
    @set:JvmName("assignCustomLinksAdapter")
    var customLinksAdapter: RecyclerView.Adapter<*>?
        get() = binding.customLinks.adapter
        set(value) {
            binding.customLinks.adapter = value
        }
    @set:JvmName("assignRoutesAdapter")
    var routesAdapter: RecyclerView.Adapter<*>?
        get() = binding.listRoutes.adapter
        set(value) {
            binding.listRoutes.adapter = value
        }

    @set:JvmName("assignFutureScheduleButtonContentDescription")
    var futureScheduleButtonContentDescription: CharSequence?
        get() = binding.buttonTime.contentDescription
        set(value) {
            binding.buttonTime.contentDescription = value
        }

    @set:JvmName("assignFutureScheduleButtonText")
    var futureScheduleButtonText: CharSequence?
        get() = binding.buttonTime.text
        set(value) {
            binding.buttonTime.text = value
        }

    val toggleButtonText: CharSequence? get() = binding.buttonGrouping.text

    /** The grouping toggle, whose checked state app.arrivals.panel.ViewActionConsumer's kind 2 flips. */
    val toggleButton: MaterialButton get() = binding.buttonGrouping

    @set:JvmName("assignFutureScheduleButtonVisible")
    var futureScheduleButtonVisible: Boolean
        get() = binding.buttonTime.isVisible
        set(value) {
            // The schedule button and the arrivals label are kept mutually exclusive: true shows
            // the button and hides the label, and false does the reverse.
            binding.buttonTime.isVisible = value
            binding.textArrivalsLabel.isVisible = !value
        }

    init {
        // Passing this as the root attaches the inflated children directly to this
        // ConstraintLayout, so the ID lookups below can find them.
        LayoutInflater.from(context).inflate(2131558795, this)
        // Every child of the inflated layout must exist; the first missing one is reported by name
        fun <T : View> findRequired(id: Int): T = ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        // Views looked up without keeping the result, such as these barriers, are only checked for
        // presence and are not part of the binding.
        findRequired<Barrier>(2131361928)
        findRequired<Barrier>(2131361940)
        val buttonCustomLinksExpand = findRequired<MaterialButton>(2131361984)
        val buttonDirections = findRequired<MaterialButton>(2131361992)
        val buttonGrouping = findRequired<MaterialButton>(2131361995)
        val buttonExtra = findRequired<MaterialButton>(2131361996)
        val buttonSaveStop = findRequired<MaterialButton>(2131362023)
        val buttonTime = findRequired<MaterialButton>(2131362024)
        findRequired<FrameLayout>(2131362132)
        val groupArrivalsHeader = findRequired<Group>(2131362446)
        val imageStopIcon = findRequired<ImageView>(2131362578)
        val customLinks = findRequired<RecyclerView>(2131362651)
        val listRoutes = findRequired<HorizontalCollectionView>(2131362658)
        findRequired<Space>(2131363097)
        findRequired<Space>(2131363106)
        findRequired<Space>(2131363122)
        val textArrivalsLabel = findRequired<TextView>(2131363238)
        val textStopDistance = findRequired<TextView>(2131363261)
        val textStopName = findRequired<TextView>(2131363323)
        findRequired<TextView>(2131363324)
        // Arguments are positional, and six MaterialButtons are passed in a row, so swapping two
        // of them still compiles but wires the wrong button.
        binding = TransitSegmentBinding(
            this,
            buttonCustomLinksExpand,
            buttonDirections,
            buttonGrouping,
            buttonExtra,
            buttonSaveStop,
            buttonTime,
            groupArrivalsHeader,
            imageStopIcon,
            customLinks,
            listRoutes,
            textArrivalsLabel,
            textStopDistance,
            textStopName
        )

        // Horizontal padding uses textMargin and vertical padding uses controlHeight;
        // expandCustomLinks subtracts the horizontal padding when it measures the links list.
        setPadding(
            context.resources.getDimensionPixelSize(R.dimen.textMargin),
            context.resources.getDimensionPixelSize(R.dimen.controlHeight),
            context.resources.getDimensionPixelSize(R.dimen.textMargin),
            context.resources.getDimensionPixelSize(R.dimen.controlHeight)
        )
        // Lets children draw into the padding area instead of being clipped at the padding edge.
        clipToPadding = false

        customLinks.apply {
            // Flexbox layout for the custom links
            val flexLayoutManager = FlexboxLayoutManager(this.context)
            // Links flow in a row and wrap onto a new row when one is full, so the list height
            // grows with the number of rows.
            flexLayoutManager.flexDirection = FlexDirection.ROW
            flexLayoutManager.flexWrap = FlexWrap.WRAP
            // The setter lays out again only when the value actually changes.
            flexLayoutManager.justifyContent = JustifyContent.SPACE_BETWEEN
            layoutManager = flexLayoutManager
            // Divider between the custom links, starting from the theme's list divider
            val divider = FlexboxItemDecoration(this.context)
            // BOTH draws the divider between items within a row and also between rows.
            divider.setOrientation(FlexboxItemDecoration.BOTH)
            // A drawable that cannot be resolved ends construction with IllegalArgumentException
            // instead of adding a divider without a drawable.
            divider.setDrawable(AppCompatResources.getDrawable(this.context, R.drawable.panel_custom_link_divider)
                ?: throw IllegalArgumentException("Drawable cannot be null."))
            addItemDecoration(divider)
        }
    }

    fun setDirectionsButtonVisible(value: Boolean) {
        binding.buttonDirections.isVisible = value
    }

    fun setExpandCustomLinksButtonVisible(value: Boolean) {
        binding.buttonCustomLinksExpand.isVisible = value
    }

    /**
     * Checked state, label and icon switch together: true gives save_stop_saved with the done
     * icon, and false gives save_stop with the save icon.
     */
    fun setStopSaved(value: Boolean) {
        binding.buttonSaveStop.apply {
            isChecked = value
            setText(
                when (value) {
                    true -> R.string.save_stop_saved
                    false -> R.string.save_stop
                }
            )
            setIconResource(
                when (value) {
                    true -> R.drawable.ic_baseline_done_24
                    false -> R.drawable.ic_baseline_save_24
                }
            )
        }
    }

    fun setArrivalsHeaderVisible(value: Boolean) {
        binding.groupArrivalsHeader.isVisible = value
    }

    fun setRouteClearButtonVisible(value: Boolean) {
        binding.listRoutes.setShowClearButton(value)
    }

    fun setRoutesVisible(value: Boolean) {
        binding.listRoutes.isVisible = value
    }

    fun setToggleButtonText(value: CharSequence?) {
        binding.buttonGrouping.apply {
            // The text is set first, and then the controlHeight dimension is passed to postBounds
            // as all four values, the same call PlaceRowView makes for its end icon.
            text = value
            val padding = resources.getDimensionPixelSize(R.dimen.controlHeight)
            postBounds(padding, padding, padding, padding)
        }
    }

    /**
     * Switches the expand button to its expand label and icon first, whether or not the change
     * animates, and then hides the links list.
     */
    fun collapseCustomLinks(animate: Boolean) {
        binding.apply {
            buttonCustomLinksExpand.apply {
                setText(R.string.panelCustomLinksExpand)
                setIconResource(R.drawable.ic_baseline_expand_more_24)
            }
            customLinks.run {
                when (animate) {
                    true -> {
                        // Starts from the list's last measured height, so a list that was never
                        // measured animates from 0 to 0; for example, a list measured at 240 px
                        // shrinks from 240 to 0 over panel_section_collapse milliseconds.
                        val initialHeight = measuredHeight
                        val animator =
                            ValueAnimator.ofInt(initialHeight, 0).apply {
                                interpolator = AccelerateDecelerateInterpolator()
                                duration =
                                    context.resources.getInteger(R.integer.panel_section_collapse)
                                        .toLong()
                                addUpdateListener(ExpandAnimationListener(customLinks, 0, this))
                                // The end listener gets 0 here and 1 in expandCustomLinks; the two
                                // calls differ in nothing else.
                                addListener(HideOnAnimationEnd(customLinks, 0))
                            }
                        animator.start()
                    }

                    false -> {
                        // Without animation the list is hidden at once, and its height layout
                        // parameter is left unchanged.
                        isVisible = false
                    }
                }
            }
        }
    }

    /**
     * Mirrors collapseCustomLinks: the button switches to its collapse label and icon, and then
     * the list is shown.
     */
    fun expandCustomLinks(animate: Boolean) {
        binding.apply {
            buttonCustomLinksExpand.apply {
                setText(R.string.panelCustomLinksCollapse)
                setIconResource(R.drawable.ic_baseline_collapse_more_24)
            }
            customLinks.run {
                when (animate) {
                    true -> {
                        // Measures the list before showing it to find the height it needs, with
                        // the width fixed to the header's content width and the height unbounded;
                        // for example, a 1080 px header with 48 px padding on each side measures
                        // the list at 984 px wide.
                        measure(
                            View.MeasureSpec.makeMeasureSpec(
                                this@PanelHeaderView.width - this@PanelHeaderView.paddingLeft - this@PanelHeaderView.paddingRight,
                                View.MeasureSpec.EXACTLY
                            ),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        val finalHeight = measuredHeight
                        // Height is set to 0 before the list becomes visible, so its first layout
                        // shows it collapsed and the animator grows it from there to finalHeight.
                        layoutParams.height = 0
                        isVisible = true
                        // Runs from 0 to finalHeight over panel_section_expand milliseconds, and
                        // PanelHeightUpdater receives the target height.
                        ValueAnimator.ofInt(0, finalHeight)
                            .apply {
                                interpolator = AccelerateDecelerateInterpolator()
                                duration =
                                    context.resources.getInteger(R.integer.panel_section_expand)
                                        .toLong()
                                addUpdateListener(
                                    PanelHeightUpdater(
                                        customLinks,
                                        finalHeight
                                    )
                                )
                                addListener(HideOnAnimationEnd(customLinks, 1))
                            }
                            .start()
                    }

                    false -> {
                        // Without animation the list is only made visible, and its height layout
                        // parameter is not reset here.
                        isVisible = true
                    }
                }
            }
        }
    }

    /** The header's views, for the panel content's click streams. */
    val headerBinding: TransitSegmentBinding get() = binding

    /**
     * These Java-style setters forward to the properties, so side effects such as hiding the
     * distance on null apply whichever form is called.
     */
    fun setArrivalsHeader(value: CharSequence?) {
        arrivalsHeader = value
    }

    fun setStopName(value: CharSequence?) {
        stopName = value
    }

    fun setStopIcon(value: Drawable?) {
        stopIcon = value
    }

    fun setStopDistance(value: CharSequence?) {
        stopDistance = value
    }

    fun setStopDistanceContentDescription(value: CharSequence?) {
        stopDistanceContentDescription = value
    }

    fun setCustomLinksAdapter(value: RecyclerView.Adapter<*>?) {
        customLinksAdapter = value
    }

    fun setRoutesAdapter(value: RecyclerView.Adapter<*>?) {
        routesAdapter = value
    }

    fun setFutureScheduleButtonContentDescription(value: CharSequence?) {
        futureScheduleButtonContentDescription = value
    }

    fun setFutureScheduleButtonText(value: CharSequence?) {
        futureScheduleButtonText = value
    }

    fun setFutureScheduleButtonVisible(value: Boolean) {
        futureScheduleButtonVisible = value
    }

    /** Shows the custom links (MultiTypeCallback kind 15 toggles them). */
    fun expand(animate: Boolean) = expandCustomLinks(animate)

    /** Hides the custom links (MultiTypeCallback kind 15 toggles them). */
    fun collapse(animate: Boolean) = collapseCustomLinks(animate)
}
