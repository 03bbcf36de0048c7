package app.milebex

import androidx.lifecycle.ViewModel

/** The rating prompt's view model as its dialog asks Koin for it; MileBexViewModel is the one. */
abstract class FeedbackViewModelHolder : ViewModel()
