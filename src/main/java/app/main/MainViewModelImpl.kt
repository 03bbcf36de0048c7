package app.main

/** The main screen's view model, under the name the main scope's definition builds it by. */
typealias MainViewModelImpl = app.main.MainViewModel
