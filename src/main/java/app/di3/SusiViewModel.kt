package app.di3

import androidx.lifecycle.AndroidViewModel

/**
 * The sign-in view model's base type, under which SusiActivity's scope also serves LoginViewModel
 * (as the forced flow serves its view model as AndroidViewModel).
 */
typealias SusiViewModel = AndroidViewModel
