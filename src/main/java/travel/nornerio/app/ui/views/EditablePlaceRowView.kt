/*
 * Builds an editable place row with a text field, an icon on a rounded, tintable background, a
 * delete icon and a drag handle. The constructor binds the children into a MultiRowBinding and
 * styles the background and the delete icon. It also creates the delete-click and text-change
 * observables once, so their getters always return those same instances. Callers set the icon,
 * tint and background colour through updateIcon. They attach handle touches and field focus
 * through the two listener setters, and read or write the field through the text properties.
 */
package travel.nornerio.app.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.MultiRowBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import events.Signal
import com.jakewharton.rxbinding4.view.clicks
import extensions.postBounds
import functions.BinaryFunction
import functions.ZeroArgFunction
import io.reactivex.rxjava3.core.Observable
import app.ui.bindings.TouchListener
import observable.TextChangeObservable
import app.ui.observable.ViewEventObservable
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.shape.ShapeAppearanceModel.Builder as ShapeAppearanceBuilder
import com.jakewharton.rxbinding4.widget.textChanges
import travel.nornerio.app.R
import app.util3.ViewFinder
import viewutil.setTintColor

class EditablePlaceRowView(
    context: Context,
    attrs: AttributeSet?,
) :
    ConstraintLayout(context, attrs, 0) {

    val binding: MultiRowBinding
    private val iconDeleteClicks: Observable<Signal>

    private val textFieldChanges: TextChangeObservable

    init {
        LayoutInflater.from(context).inflate(R.layout.row_editable_place, this)
        val secondaryIcon = requireChild<AppCompatImageView>(R.id.image_delete)
        val imageDrag = requireChild<AppCompatImageView>(R.id.image_drag)
        val iconBackground = requireChild<ShapeableImageView>(R.id.image_icon_background)
        val imageIcon = requireChild<AppCompatImageView>(R.id.image_icon)
        val textField = requireChild<TextInputEditText>(R.id.text_field)
        // Looked up only so construction fails when the layout lacks it; the result is not kept.
        requireChild<TextInputLayout>(R.id.text_field_layout)
        // The properties below rely on this slot order: label is cast to the text field, second to
        // the shapeable background, third to the icon and fourth to the drag handle.
        binding = MultiRowBinding(7, this, secondaryIcon, imageDrag, iconBackground, imageIcon, textField)
        background = ResourcesCompat.getDrawable(resources, R.drawable.bg_editable_place, null)
        // Round the corners of the icon background
        iconBackground.shapeAppearanceModel = ShapeAppearanceBuilder()
            .apply { setAllCornerSizes(resources.getDimension(R.dimen.design_system_update_radius_tiny)) }
            .build()
        val margin: Int = context.resources.getDimensionPixelSize(R.dimen.checkout_item_padding_top_bottom)

        secondaryIcon.postBounds(margin, margin, margin, margin)

        val outValue = TypedValue()
        // Passing true resolves references, so outValue.resourceId names a drawable: the theme's
        // borderless ripple for the delete icon.
        secondaryIcon.context.theme.resolveAttribute(
            android.R.attr.selectableItemBackgroundBorderless,
            outValue,
            true,
        )
        secondaryIcon.setBackgroundResource(outValue.resourceId)

        // Created once here; getIconDeleteClicks and getTextFieldChanges hand out these instances
        // instead of building new ones per call.
        iconDeleteClicks = secondaryIcon.clicks()
        textFieldChanges = textField.textChanges()
    }

    // Looks up a child of the inflated layout, failing if the layout lacks it.
    private fun <T : View> requireChild(id: Int): T =
        ViewFinder.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    var textFieldPlaceholder: CharSequence?
        get() = (binding.label as TextInputEditText).hint
        set(text) {
            (binding.label as TextInputEditText).hint = text
        }

    var textFieldText: CharSequence?
        get() = (binding.label as TextInputEditText).text
        set(text) {
            (binding.label as TextInputEditText).setText(text, TextView.BufferType.EDITABLE)
        }

    private var icon: Drawable?
        get() = (binding.third as AppCompatImageView).drawable
        set(drawable) {
            (binding.third as AppCompatImageView).setImageDrawable(drawable)
        }

    private val dragHandle: AppCompatImageView
        get() = binding.fourth as AppCompatImageView

    fun updateIcon(
        drawable: Drawable?,
        @ColorInt tint: Int?,
        @ColorInt bg: Int?,
    ) {
        // Any argument may be null. A null drawable clears the icon and a null bg removes the
        // background image; a null tint is passed to setTintColor unchanged.
        icon = drawable
        (binding.third as AppCompatImageView).setTintColor(tint)
        (binding.second as ShapeableImageView).setImageDrawable(bg?.let { ColorDrawable(it) })
    }

    fun getIconDeleteClicks(): Observable<Signal> = iconDeleteClicks

    fun getTextFieldChanges(): TextChangeObservable = textFieldChanges

    @SuppressLint("ClickableViewAccessibility")
    fun setDragTouchListener(action: ZeroArgFunction<Any?>) {
        // setOnTouchListener replaces any earlier listener on the handle, so only the latest
        // action is kept.
        dragHandle.setOnTouchListener(TouchListener(0, action))
    }

    fun setTextFieldFocusListener(action: (Boolean) -> Any?) {
        // Replaces any earlier focus listener on the field; the action's return value is dropped.
        binding.label.setOnFocusChangeListener { _, hasFocus: Boolean -> action(hasFocus) }
    }
}
