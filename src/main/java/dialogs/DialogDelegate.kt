package dialogs

import sheet.SheetBinding

/** A dialog with a sheet's header; DispatchAction kind 26 presses its header's action button. */
class DialogDelegate(val binding: SheetBinding)
