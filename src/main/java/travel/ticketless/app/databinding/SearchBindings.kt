package travel.ticketless.app.databinding

// The search screens' bindings are the ones DispatchLambda's bind cases (2, 3, 4) build.

typealias FragmentSearchHistoryBinding = app.ui.binding.SearchHistoryBinding

typealias FragmentSearchIdleBinding = app.ui.binding.SearchIdleBinding

typealias FragmentSearchResultsBinding = app.ui.binding.SearchResultsBinding
