package app.di3

/** The sign-in view model's base: AndroidX's AndroidViewModel (it reads getApplication()). */
typealias OperatorSortRule = androidx.lifecycle.AndroidViewModel
