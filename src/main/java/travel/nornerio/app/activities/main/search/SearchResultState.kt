package travel.nornerio.app.activities.main.search

/** Where a search stands: nothing typed yet, waiting for results, results shown, or failed. */
enum class SearchResultState {
    Idle,
    Loading,
    Results,
    Error
}
