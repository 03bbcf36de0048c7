/*
 * Displays a ticket card by inflating its layout into this view and binding every child it needs.
 * Most public properties forward reads and writes to those children's texts, icons and tints.
 * Setting any of the four start and end texts recomputes a guideline, so the start column can take
 * the full width. Whenever the view's bounds change, onLayout builds a new shape background with
 * cutouts on both side edges, placed using the background image's bottom after children are laid
 * out. The visibility and expired helpers act on fixed lists of children.
 */
package travel.nornerio.app.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import app.ui.binding.TicketButtonsBinding
import shape.CutoutEdgeTreatment
import util.loadImage

class TicketView(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Every id here is required; a missing view throws a NullPointerException naming the resource
     * before the binding is built.
     */
    private val binding: TicketButtonsBinding = run {
        LayoutInflater.from(context).inflate(2131558811, this)

        // Fails the same way generated view bindings do when the layout lacks a view
        fun requireView(id: Int): View = androidx.viewbinding.ViewBindings.findChildViewById(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Looked up only so that inflation fails early if this view is absent; it is not kept in
        // the binding.
        requireView(2131361929)
        requireView(2131361941)
        val buttonDetails = requireView(2131361991) as MaterialButton
        val buttonPrimary = requireView(2131362004) as MaterialButton
        val buttonSecondary = requireView(2131362018) as MaterialButton
        // Kept as a plain View because it is only shown or hidden through warningGroup.
        val buttonWarning = requireView(2131362029)
        val buttonWarningAction = requireView(2131362030) as MaterialButton
        val contentWarning = requireView(2131362178) as NestedScrollView
        val background = requireView(2131362271) as ImageView
        val imageWarningStart = requireView(2131362284) as ImageView
        val imageWarningEnd = requireView(2131362285) as ImageView
        // Checked for presence only, like the two unnamed lookups above.
        requireView(2131362467)
        val guideline = requireView(2131362468) as Guideline
        val imageOperatorLogo = requireView(2131362556) as ShapeableImageView
        val imageStatus = requireView(2131362577) as ImageView
        val imageWarning = requireView(2131362587) as ImageView
        val spaceWarning = requireView(2131363123) as Space
        val textEndContent = requireView(2131363263) as TextView
        val textEndLabel = requireView(2131363264) as TextView
        val textStartContent = requireView(2131363319) as TextView
        val textStartLabel = requireView(2131363320) as TextView
        val textStatus = requireView(2131363322) as TextView
        val textTicketSubtitle = requireView(2131363331) as TextView
        val textTicketTitle = requireView(2131363332) as TextView
        val textWarning = requireView(2131363346) as TextView
        val textWarningDescription = requireView(2131363347) as TextView
        val imageWarningToggle = requireView(2131363472) as ImageView

        TicketButtonsBinding(
                this,
                buttonDetails,
                buttonPrimary,
                buttonSecondary,
                buttonWarning,
                buttonWarningAction,
                contentWarning,
                background,
                imageWarningStart,
                imageWarningEnd,
                guideline,
                imageOperatorLogo,
                imageStatus,
                imageWarning,
                spaceWarning,
                textEndContent,
                textEndLabel,
                textStartContent,
                textStartLabel,
                textStatus,
                textTicketSubtitle,
                textTicketTitle,
                textWarning,
                textWarningDescription,
                imageWarningToggle
        )
    }

    /** The row's buttons and texts, for the holders that subscribe to its buttons. */
    val buttons: TicketButtonsBinding get() = binding

    var ticketTitle: CharSequence?
        get() = binding.textTicketTitle.text
        set(title) {
            binding.textTicketTitle.text = title
        }

    var ticketSubtitle: CharSequence?
        get() = binding.textTicketSubtitle.text
        set(subtitle) {
            binding.textTicketSubtitle.text = subtitle
        }

    /**
     * This setter and the other three start and end setters re-run updateCutoutGuideline, so the
     * column split follows the latest text without a separate call.
     */
    var startLabel: CharSequence?
        get() = binding.textStartLabel.text
        set(text) {
            binding.textStartLabel.text = text
            updateCutoutGuideline()
        }

    var startContent: CharSequence?
        get() = binding.textStartContent.text
        set(text) {
            binding.textStartContent.text = text
            updateCutoutGuideline()
        }

    var endLabel: CharSequence?
        get() = binding.textEndLabel.text
        set(text) {
            binding.textEndLabel.text = text
            updateCutoutGuideline()
        }

    var endContent: CharSequence?
        get() = binding.textEndContent.text
        set(text) {
            binding.textEndContent.text = text
            updateCutoutGuideline()
        }

    var operatorLogo: Drawable?
        get() = binding.imageOperatorLogo.drawable
        set(drawable) {
            // Sets all corner sizes to zero on a copy of the current shape model and keeps its
            // other settings. loadOperatorLogo does not change the shape, so a logo loaded after
            // this setter has run keeps square corners.
            binding.imageOperatorLogo.shapeAppearanceModel = binding.imageOperatorLogo.shapeAppearanceModel
                    .toBuilder()
                    .apply { setAllCornerSizes(0f) }
                    .build()
            binding.imageOperatorLogo.setImageDrawable(drawable)
        }

    /**
     * The fallback drawable lookup can return null, and it is passed on as is.
     */
    fun loadOperatorLogo(url: String?) {
        binding.imageOperatorLogo.loadImage(
                url,
                androidx.appcompat.content.res.AppCompatResources.getDrawable(context, 2131231248)
        )
    }

    var primaryButtonText: CharSequence?
        get() = binding.buttonPrimary.text
        set(text) {
            binding.buttonPrimary.text = text
        }

    var primaryButtonIcon: Drawable?
        get() = binding.buttonPrimary.icon
        set(drawable) {
            binding.buttonPrimary.icon = drawable
        }

    /**
     * The setter applies one list to both the text and the icon tint, but the getter returns only
     * the text colours. Unlike the secondary and warning buttons, the ripple colour is left alone.
     */
    var primaryButtonForegroundTintList: ColorStateList?
        get() = binding.buttonPrimary.textColors
        set(list) {
            binding.buttonPrimary.setTextColor(list)
            binding.buttonPrimary.iconTint = list
        }

    var primaryButtonBackgroundTintList: ColorStateList?
        get() = binding.buttonPrimary.backgroundTintList
        set(list) {
            binding.buttonPrimary.backgroundTintList = list
        }

    val primaryButton: MaterialButton
        get() = binding.buttonPrimary

    var secondaryButtonText: CharSequence?
        get() = binding.buttonSecondary.text
        set(text) {
            binding.buttonSecondary.text = text
        }

    var secondaryButtonIcon: Drawable?
        get() = binding.buttonSecondary.icon
        set(drawable) {
            binding.buttonSecondary.icon = drawable
        }

    var secondaryButtonForegroundTintList: ColorStateList?
        get() = binding.buttonSecondary.textColors
        set(list) {
            // The same list also becomes the ripple colour, so the press feedback matches the text
            // and icon.
            binding.buttonSecondary.setTextColor(list)
            binding.buttonSecondary.iconTint = list
            binding.buttonSecondary.rippleColor = list
        }

    var secondaryButtonStrokeColor: ColorStateList?
        get() = binding.buttonSecondary.strokeColor
        set(list) {
            binding.buttonSecondary.strokeColor = list
        }

    var statusIcon: Drawable?
        get() = binding.imageStatus.drawable
        set(drawable) {
            binding.imageStatus.setImageDrawable(drawable)
        }

    var statusText: CharSequence?
        get() = binding.textStatus.text
        set(text) {
            binding.textStatus.text = text
        }

    /**
     * The getter returns the colour the text is drawn with in its current state. The setter uses
     * the same colour to tint the status icon through the compat helper.
     */
    var statusColor: Int
        get() = binding.textStatus.currentTextColor
        set(color) {
            binding.textStatus.setTextColor(color)
            androidx.core.widget.ImageViewCompat.setImageTintList(binding.imageStatus, ColorStateList.valueOf(color))
        }

    /**
     * Goes through statusColor so the icon tint is updated along with the text colour.
     */
    fun setStatusColorResource(@ColorRes colorResource: Int) {
        statusColor = androidx.core.content.ContextCompat.getColor(context, colorResource)
    }

    var warningIcon: Drawable?
        get() = binding.imageWarning.drawable
        set(drawable) {
            binding.imageWarning.setImageDrawable(drawable)
        }

    var warningText: CharSequence?
        get() = binding.textWarning.text
        set(text) {
            binding.textWarning.text = text
        }

    var warningDescription: CharSequence?
        get() = binding.textWarningDescription.text
        set(text) {
            binding.textWarningDescription.text = text
        }

    var warningActionIcon: Drawable?
        get() = binding.buttonWarningAction.icon
        set(drawable) {
            binding.buttonWarningAction.icon = drawable
        }

    var warningActionText: CharSequence?
        get() = binding.buttonWarningAction.text
        set(text) {
            binding.buttonWarningAction.text = text
        }

    var warningActionButtonForegroundTintList: ColorStateList?
        get() = binding.buttonWarningAction.textColors
        set(list) {
            // Text, icon tint and ripple all take the one list, the same as for the secondary
            // button.
            binding.buttonWarningAction.setTextColor(list)
            binding.buttonWarningAction.iconTint = list
            binding.buttonWarningAction.rippleColor = list
        }

    var warningActionButtonStrokeColor: ColorStateList?
        get() = binding.buttonWarningAction.strokeColor
        set(list) {
            binding.buttonWarningAction.strokeColor = list
        }


    /**
     * The backing field starts false, but the setter does not run during construction. Until the
     * first assignment, the warning content keeps the height given in the layout and the toggle
     * keeps its inflated image.
     */
    var warningExpanded = false
        set(expand) {
            field = expand
            // Collapsed means a height of zero, not GONE, so the content stays in the hierarchy
            // and setWarningVisible still controls it separately.
            binding.contentWarning.updateLayoutParams<ViewGroup.LayoutParams> {
                height = when (expand) {
                    true -> ViewGroup.LayoutParams.WRAP_CONTENT
                    false -> 0
                }
            }
            binding.imageWarningToggle.setImageResource(when (expand) {
                true -> 2131230998
                false -> 2131230997
            })
        }

    /**
     * This value and the two below are read from resources on every access, not cached.
     */
    private val ticketElevation: Float
        get() = context.resources.getDimension(2131165352)

    private val cornerRadius: Float
        get() = context.resources.getDimension(2131166067)

    private val cutoutRadius: Float
        get() = context.resources.getDimension(2131166069)

    /**
     * Only meaningful after layout, because it uses the measured height and the background's
     * bottom edge. For example, a height of 300, a background bottom of 200 and a corner radius of
     * 16 give 300 − 200 − 16 = 84.
     */
    private val cutoutOffset: Float
        get() = height - binding.background.bottom - cornerRadius

    init {

        // Only this container is marked not important; the flag does not hide its descendants, so
        // the children stay reachable.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Applies only to the background image, and only on releases before Android P.
            binding.background.setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        // Sets the first split from whatever end texts the inflated layout already holds.
        updateCutoutGuideline()
    }

    // Lets the start column take the full width when there is nothing to show at the end
    fun updateCutoutGuideline() {
        // Blank covers null, empty and whitespace-only text. An end label of "" with end content "
        // " gives 1f, so the start column spans the full width, while a non-blank end label gives
        // 0.5f.
        binding.guideline.setGuidelinePercent(
                when {
                    endLabel.isNullOrBlank() && endContent.isNullOrBlank() -> 1f
                    else -> 0.5f
                }
        )
    }

    override fun onLayout(
            changed: Boolean,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // Rebuilds only when the bounds changed, so layout passes at the same size reuse the
        // existing drawable. This runs after super.onLayout, so cutoutOffset reads the children's
        // final positions.
        if (changed) {
            setBackground(com.google.android.material.shape.MaterialShapeDrawable(
                    com.google.android.material.shape.ShapeAppearanceModel.builder()
                            .apply {
                                setAllCornerSizes(cornerRadius)
                                // Both side edges use the same offset and radius and differ only
                                // in the last flag.
                                setLeftEdge(CutoutEdgeTreatment(
                                        cutoutOffset,
                                        cutoutRadius,
                                        false
                                ))
                                setRightEdge(CutoutEdgeTreatment(
                                        cutoutOffset,
                                        cutoutRadius,
                                        true
                                ))
                            }
                            .build()
            ).apply {
                fillColor = androidx.core.content.ContextCompat.getColorStateList(context, 2131100629)
                // Elevation is set both on the drawable and on the view itself.
                elevation = ticketElevation
            })
            elevation = ticketElevation
        }
    }

    fun setSecondaryButtonVisible(visible: Boolean) {
        // GONE, unlike INVISIBLE, also frees the button's space in the layout.
        binding.buttonSecondary.setVisibility(if (visible) VISIBLE else GONE)
    }

    fun setDetailsVisible(visible: Boolean) {
        binding.buttonDetails.setVisibility(if (visible) VISIBLE else GONE)
    }

    fun setWarningVisible(visible: Boolean) {
        // Shows or hides all ten warning views together but leaves warningExpanded unchanged, so
        // an expanded warning stays expanded when it is shown again.
        warningGroup.forEach {
            it.setVisibility(if (visible) VISIBLE else GONE)
        }
    }

    fun setExpired(expired: Boolean) {
        // An expired ticket dims the title, subtitle, logo and the four start and end texts to 60%
        // opacity; a valid one restores full opacity.
        mainContentGroup.forEach {
            it.alpha = when (expired) {
                true -> .6f
                false -> 1f
            }
        }
        // Assigning the field replaces all paint flags on both content texts, so any other flag
        // set on them is cleared too.
        binding.textStartContent.paintFlags = when (expired) {
            true -> Paint.STRIKE_THRU_TEXT_FLAG
            false -> 0
        }
        binding.textEndContent.paintFlags = when (expired) {
            true -> Paint.STRIKE_THRU_TEXT_FLAG
            false -> 0
        }
    }

    fun setPrimaryButtonEnabled(enabled: Boolean) {
        binding.buttonPrimary.isEnabled = enabled
    }

    /**
     * A new list is built from the binding on each access.
     */
    private val warningGroup: List<View>
        get() = with(binding) {
            listOf(
                    imageWarningEnd,
                    imageWarning,
                    textWarning,
                    imageWarningToggle,
                    textWarningDescription,
                    imageWarningStart,
                    buttonWarning,
                    buttonWarningAction,
                    contentWarning,
                    spaceWarning
            )
        }

    /**
     * The buttons, status and warning views are left out, so they keep full opacity when a ticket
     * is expired.
     */
    private val mainContentGroup: List<View>
        get() = with(binding) {
            listOf(
                    textTicketTitle,
                    textTicketSubtitle,
                    imageOperatorLogo,
                    textStartLabel,
                    textStartContent,
                    textEndLabel,
                    textEndContent
            )
        }

    companion object
}
