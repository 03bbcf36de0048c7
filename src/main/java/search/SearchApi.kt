package search

/** The search history as Koin serves it (searchapi.SearchApi) under the name app.util2's searchLocations takes it by. */
typealias SearchApi = searchapi.SearchApi
