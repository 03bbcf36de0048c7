/*
 * Shows a popout text bubble with a pointer on its bottom edge, placed against an anchor rectangle
 * passed in the arguments, and dismissed by any touch on the root. onCreateDialog lets the window
 * lay out without limits. onViewCreated then builds the bubble's shaped background, sets the text
 * from "TEXT" and reads the "ANCHOR" Rect. If the root already has a valid layout, the margins are
 * set at once; otherwise a PopoutLayoutChangeListener is given the fragment and the rect.
 */
package travel.ticketless.app.ui.dialog

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMarginsRelative
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import colors.ColorResolver
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.ui.events.ViewEventObservable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import popout.PopoutLayoutChangeListener
import shapes.EdgeCornerSizes
import app.util3.setLightSystemBars
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioDialogFragment
import travel.ticketless.app.databinding.FragmentDialogPopoutBinding

class PopoutDialogFragment : BaseNornerioDialogFragment(R.layout.fragment_dialog_popout) {

    val binding: FragmentDialogPopoutBinding by fragmentBinding(FragmentDialogPopoutBinding::bind)

    override fun getTheme(): Int = R.style.Nornerio_Popout

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setLightSystemBars(false)
            // Passing the same flag as value and mask sets FLAG_LAYOUT_NO_LIMITS and leaves every
            // other window flag as it was.
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        return dialog
    }

    /**
     * This is read from resources on each access, so it needs an attached context; requireContext
     * throws when there is none.
     */
    val cornerRadius: Float
        get() = requireContext().resources.getDimension(R.dimen.popout_corner_radius)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style uses the same theme that getTheme returns.
        setStyle(STYLE_NORMAL, R.style.Nornerio_Popout)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        // The filter accepts every event, so any touch dismisses; the subscription ends with
        // disposables.
        ViewEventObservable(binding.root) { true }
            .subscribeBy(onNext = {
                dismiss()
            })
            .addTo(disposables)

        // All four corners start rounded by cornerRadius, then the bottom-right is made square.
        // The bottom edge is drawn by EdgeCornerSizes using the triangle width, triangle height
        // and the same corner radius.
        binding.textPopout.background = MaterialShapeDrawable(
            ShapeAppearanceModel
                .builder()
                .setAllCornerSizes(cornerRadius)
                .setBottomRightCornerSize(AbsoluteCornerSize(0f))
                .setBottomEdge(
                    EdgeCornerSizes(
                        triangleBaseWidth = requireContext().resources.getDimension(R.dimen.pop_out_triangle_width),
                        triangleHeight = requireContext().resources.getDimension(R.dimen.popout_triangle_height),
                        rectangleCornerRadius = cornerRadius
                    )
                )
                .build()
        ).apply {
            elevation = requireContext().resources.getDimension(R.dimen.small_spacing)
            fillColor = ColorResolver.getColorStateList(2131100498, requireContext())
        }

        with(binding) {
            // With no arguments or no "TEXT" key the text is null, and the bubble shows no text.
            textPopout.text = arguments?.getString("TEXT")
            textPopout.elevation = requireContext().resources.getDimension(R.dimen.small_spacing)
            // The class loader is set before unparcelling the Rect. If there are no arguments or
            // no "ANCHOR" entry, the chain yields null and no margins are applied.
            arguments?.let { args ->
                args.classLoader = Rect::class.java.classLoader
                BundleCompat.getParcelable(args, "ANCHOR", Rect::class.java)
            }?.let { rect ->
                with(binding) {
                    // Width and height are only current once the view is laid out and no new
                    // layout is pending; before that they can still be zero.
                    if (root.isLaidOut && !root.isLayoutRequested) {
                        // end of the popout lines up with the anchor's centre, its bottom sits above the anchor
                        textPopout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            // For example, a root width of 1080 and an anchor centreX of 900 give
                            // an end margin of 180, so in left-to-right layouts the bubble's end
                            // sits at x = 900.
                            val endMargin = root.width - rect.centerX()
                            // root.height - rect.top puts the bubble's bottom level with the
                            // anchor's top. The sum then adds min_spacing and
                            // pop_out_triangle_width and subtracts cornerRadius, with the float
                            // dimensions truncated by toInt. For example, 2000 - 1500 + 8 + 24 -
                            // 16 = 516.
                            val bottomMargin =
                                root.height - rect.top + requireContext().resources.getDimensionPixelSize(
                                    R.dimen.min_spacing
                                ) + requireContext().resources.getDimension(R.dimen.pop_out_triangle_width)
                                    .toInt() - cornerRadius.toInt()
                            updateMarginsRelative(end = endMargin, bottom = bottomMargin)
                        }
                    } else {
                        // Used when the root has no valid size yet; the listener receives this
                        // fragment and the anchor rect.
                        root.addOnLayoutChangeListener(PopoutLayoutChangeListener(this@PopoutDialogFragment, rect))
                    }
                }
            }
        }
    }

    companion object
}
