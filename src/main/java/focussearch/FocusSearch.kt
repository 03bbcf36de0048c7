@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package focussearch

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.isEligibleForFocusSearch

/** Whether focus search considers [node]: its layout node is placed and attached (Compose's own test). */
internal fun canTakeFocus(node: FocusTargetNode): Boolean = node.isEligibleForFocusSearch
