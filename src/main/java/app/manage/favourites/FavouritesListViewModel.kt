package app.manage.favourites

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Abstract AndroidViewModel base with no members of its own.
 */
abstract class FavouritesListViewModel(
    application: Application
) : AndroidViewModel(application)
