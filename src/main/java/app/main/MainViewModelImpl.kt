package app.main

/** The main screen's view model (the class with the main screen's dependencies), under the name the MainActivity scope registers. */
typealias MainViewModelImpl = MainViewModel
