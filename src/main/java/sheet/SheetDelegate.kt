package sheet

import android.view.View

/** A sheet header's toolbar: its action button. */
class SheetToolbarBinding(val root: View, val actionButton: View)

/** A sheet's header, holding its toolbar. */
class SheetHeaderBinding(val root: View, val toolbar: SheetToolbarBinding)

/** A sheet's views, headed by [header]. */
class SheetBinding(val root: View, val header: SheetHeaderBinding)

/** A bottom sheet's views; DispatchAction kind 23 presses its header's action button. */
class SheetDelegate(val binding: SheetBinding)
