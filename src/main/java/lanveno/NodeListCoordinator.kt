package lanveno

/**
 * What the journey details screen asks of the journey planner around it: close the details, show
 * the detail item the user picked, and report a message.
 */
interface NodeListCoordinator {

    fun defunctionalizedDismiss()

    fun defunctionalizedOnDetailItemSelected(item: Any?)

    fun defunctionalizedShowSnackbar(message: String)
}
