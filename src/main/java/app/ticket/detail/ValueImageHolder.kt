/*
 * Binds two row types: a title and value line from SingleDetail (viewType 0, adapter kind 2) and a
 * divider from DividerItem (viewType 1, adapter kind 5). The constructor builds the binding that
 * matches the viewType and bind casts back to it, so each holder must only get its own detail
 * type. Value rows switch the value color on the warning flag. Divider rows are restyled by
 * rewriting the root view's margin layout params and image tint on every bind.
 */
package app.ticket.detail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DualImageBinding
import app.ui.binding.TextDetailBinding
import colors.ColorResolver
import androidx.core.content.ContextCompat
import app.util2.DimensionUtils
import app.util3.ViewFinder
import tint.ImageViewCompat
import travel.nornerio.app.R
import viewbinding.ViewBinding

class ValueImageHolder(view: View, val viewType: Int): RecyclerView.ViewHolder(view), TicketDetailBinder {
    // Views are looked up by id; a missing one fails with its resource name
    val binding: ViewBinding = when (viewType) {
        1 -> {
            // The divider layout's root must be an ImageView; it fills both image slots, so
            // secondImage is the root view itself.
            val imageView = view as ImageView
            DualImageBinding(imageView, imageView, 1)
        }
        else -> {
            val title = ViewFinder.findChildViewById(view, 2131363334) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363334))
            val subtitle = ViewFinder.findChildViewById(view, 2131363337) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363337))
            TextDetailBinding(view as ConstraintLayout, title, subtitle, 1)
        }
    }

    override fun bind(ticketDetail: TicketDetail) {
        when (viewType) {
            0 -> {
                check(ticketDetail is SingleDetail)

                with (binding as TextDetailBinding) {
                    title.text = ticketDetail.title
                    subtitle.text = ticketDetail.value
                    // The color is set in both cases so a recycled row does not keep a previous
                    // warning color.
                    subtitle.setTextColor(ContextCompat.getColor(subtitle.context,
                        if (ticketDetail.warning)
                            R.color.colorNegative
                        else
                            R.color.colorActive
                    ))
                }
            }
            else -> {
                check(ticketDetail is DividerItem)

                with(binding as DualImageBinding) {
                    // So they can recycle, both branches set every parameter
                    with (secondImage) {
                        if (ticketDetail.inset) {
                            // These are the root's params from the RecyclerView, whose layout
                            // params extend MarginLayoutParams, so the cast holds; assigning them
                            // back makes the view lay out again.
                            layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                // Inset dividers span the full width with zero side margins and
                                // are padding8 tall.
                                marginEnd = 0
                                marginStart = 0
                                // Top spacing adds padding8 above the divider in either style,
                                // else none.
                                topMargin = if (ticketDetail.topSpacing) {
                                    resources.getDimensionPixelOffset(R.dimen.padding8)
                                }
                                else {
                                    0
                                }

                                height = resources.getDimensionPixelOffset(R.dimen.padding8)
                            }

                            ImageViewCompat.setImageTintList(this, ColorResolver.resolve(R.color.colorDivider, context))
                        }
                        else {
                            layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                // Non-inset dividers keep padding16 on both sides and are a 1 dp
                                // line.
                                marginEnd = resources.getDimensionPixelOffset(R.dimen.padding16)
                                marginStart = resources.getDimensionPixelOffset(R.dimen.padding16)

                                topMargin = if (ticketDetail.topSpacing) {
                                    resources.getDimensionPixelOffset(R.dimen.padding8)
                                }
                                else {
                                    0
                                }

                                // 1 dp converts through the display density, e.g. 3 px at density
                                // 3.0.
                                height = DimensionUtils.dpToPx(
                                    1,
                                    resources.displayMetrics
                                )
                            }

                            ImageViewCompat.setImageTintList(
                                this,
                                ColorResolver.resolve(
                                    R.color.colorDividerSoft,
                                    context
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
