package messagecenter

import androidx.viewbinding.ViewBinding

/** The message centre's view: TaskHandler kind 20 turns a click on its toggle into a [ToggleEvent]. */
class MessageCenterProvider(val binding: ViewBinding)
