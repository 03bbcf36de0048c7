package viewstate

/** Opens a link tapped in the custom location panel's markdown content. */
interface CustomLocationCoordinator {
    fun onCustomLocationContentUrlClicked(url: String)
}
