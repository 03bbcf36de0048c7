package app.product.navigation

/**
 * A filter's name and whether it is checked
 */
data class TicketProductFilter(val name: String, val isChecked: Boolean)
