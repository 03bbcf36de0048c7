package helpers

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * One-off tooltips: a small popup with a bold title over a message, dismissed by a tap on it or
 * outside it. The callers' last argument is the default-argument mask their compiled calls carried;
 * the defaults it stands for are the ones written here.
 */
object Tooltips {
  private fun content(context: Context, title: String, message: String, width: Int?): LinearLayout {
    val padding = (12 * context.resources.displayMetrics.density).toInt()
    return LinearLayout(context).apply {
      orientation = LinearLayout.VERTICAL
      setPadding(padding, padding, padding, padding)
      setBackgroundColor(0xFF323232.toInt())
      addView(TextView(context).apply {
        text = title
        setTypeface(typeface, Typeface.BOLD)
        setTextColor(0xFFFFFFFF.toInt())
      })
      addView(TextView(context).apply {
        text = message
        setTextColor(0xFFFFFFFF.toInt())
      })
      if (width != null) minimumWidth = width
    }
  }

  private fun popup(view: View, onDismiss: (() -> Any?)?): PopupWindow =
    PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
      isOutsideTouchable = true
      view.setOnClickListener { dismiss() }
      setOnDismissListener { onDismiss?.invoke() }
    }

  /** Shows the tooltip just below [anchor]; [onDismiss] runs once it closes. */
  @JvmStatic
  fun show(
    anchor: View,
    activity: Activity?,
    title: String,
    message: String,
    onDismiss: (() -> Any?)? = null,
    width: Int? = null,
    @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0
  ): PopupWindow {
    val context = activity ?: anchor.context
    val window = popup(content(context, title, message, width), onDismiss)
    // A detached anchor has no window to show over.
    if (anchor.isAttachedToWindow) window.showAsDropDown(anchor)
    return window
  }

  /** Shows the tooltip below [area], a rectangle in window coordinates, right edges aligned. */
  @JvmStatic
  fun showAt(
    area: Rect,
    context: Context,
    title: String,
    message: String,
    width: Int,
    onDismiss: (() -> Unit)? = null,
    anchor: View? = null,
    @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0
  ): PopupWindow? {
    val parent = anchor ?: (context as? Activity)?.window?.decorView ?: return null
    val view = content(context, title, message, width)
    val window = popup(view, onDismiss)
    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    val x = maxOf(0, area.right - view.measuredWidth)
    window.showAtLocation(parent, Gravity.TOP or Gravity.START, x, area.bottom)
    return window
  }
}
