package app.agencies2

data class LoadedState(val items: List<OperatorListRow>) : OperatorListModel() {
    /**
     * Prints as Data(...) rather than LoadedState(...).
     */
    override fun toString() = "Data(data=$items)"
}
