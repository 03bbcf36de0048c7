package selectnode

/** The search screens' view model, whose history the select-node screens show and edit. */
typealias SelectNodeViewModel = travel.nornerio.app.activities.main.search.SearchViewModel
