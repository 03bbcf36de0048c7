package schedule

/**
 * The select-travel-token screen's view model implementation (app.ticketing.state.TravelTokenViewModel,
 * the app.ticketing.state.ScheduleViewModel the screen reloads through) under the name its restart lambda uses.
 */
typealias ScheduleViewModelImpl = app.ticketing.state.TravelTokenViewModel
