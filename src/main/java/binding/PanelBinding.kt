package binding

import android.view.View

/** A panel's views: its header, its body and its footer. */
class PanelBinding(val root: View, val header: View, val body: View, val footer: View)
