package repository

/** The transit stop source (queryTimetable) under the name the arrivals view model takes it by. */
typealias ArrivalsRepository = app.maps.MapPreferences
