/*
 * Applies a boolean flag in one of six ways chosen by kind: recording it on an analytics event,
 * setting an image's content padding, or picking a navigation label. Kinds 0 to 3 act on their
 * argument and return Unit. Kinds 4 and above read a string from the navigation context and return
 * it.
 */
package app.product.navigation

import app.analytics.AnalyticsEventBuilder
import app.navigation2.BottomNavContext
import app.navigation2.ScreenRegistry
import com.google.android.material.imageview.ShapeableImageView
import travel.nornerio.app.R
import travel.nornerio.app.ui.views.NodeButtonView

class ToggleLambda(val value: Boolean, val kind: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
  override fun invoke(p: Any?): Any {
    when (kind) {
      0 -> {
          val builder = (p as AnalyticsEventBuilder)
          val flag = value
          
            // Records the inverse of the flag, so true is stored as "false".
            builder.put(
                "selected",
                if (flag) "false" else "true"
            )
      }
      1 -> {
          val builder = (p as AnalyticsEventBuilder)
          val flag = value
          
              // Kinds 1 and 2 record the same key and values: true gives "contracted", false gives
              // "expanded".
              builder.put(
                  "to_state",
                  when {
                      flag -> "contracted"
                      else -> "expanded"
                  }
              )
      }
      2 -> {
          val builder = (p as AnalyticsEventBuilder)
          val flag = value
          
              builder.put(
                  "to_state",
                  when {
                      flag -> "contracted"
                      else -> "expanded"
                  }
              )
      }
      3 -> {
          val view = (p as NodeButtonView)
          val flag = value
          
            // The image must be a ShapeableImageView, or the cast throws.
            val logo =
                view.binding.image as ShapeableImageView
            val pad =
                when {
                    flag -> view.resources.getDimensionPixelSize(
                        R.dimen.app_content_alpha_padding
                    )
                    else -> view.resources.getDimensionPixelSize(
                        R.dimen.app_content_padding
                    )
                }
    
            // Applies the same padding on all four sides; true selects the alpha padding
            // dimension, false the regular one.
            logo.setContentPadding(
                pad,
                pad,
                pad,
                pad
            )
      }
      4 -> {
          val registry = (p as ScreenRegistry)
          val nav = registry as BottomNavContext
          val flag = value
          
              // True picks the fleet variant of the ticket services label.
              return nav.context.getString(
                  when {
                      flag -> R.string.nav_label_ticket_services_fleet
                      else -> R.string.nav_label_ticket_services
                  }
              )
      }
      else -> {
          // Any kind above 4 lands here and picks the tickets label, using the fleet variant when
          // the flag is true.
          val registry = (p as ScreenRegistry)
          val nav = registry as BottomNavContext
          val flag = value
          
              return nav.context.getString(
                  when {
                      flag -> R.string.nav_label_tickets_fleet
                      else -> R.string.nav_label_tickets
                  }
              )
      }
    }
    
    return Unit
  }
}
