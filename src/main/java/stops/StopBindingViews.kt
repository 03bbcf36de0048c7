package stops

import android.widget.ImageView
import app.ui.binding.ScreenBinding

// The stop row's views in the shared ScreenBinding (item_stop): the three timeline segments
// (ids segmentBottom, segmentMiddle, segmentTop in its badge, header and footer slots) and the
// chevron (its logo slot).
val ScreenBinding.segmentTop: ImageView get() = footer as ImageView
val ScreenBinding.segmentMiddle: ImageView get() = header as ImageView
val ScreenBinding.segmentBottom: ImageView get() = badge as ImageView
val ScreenBinding.chevron: ImageView get() = logo as ImageView
