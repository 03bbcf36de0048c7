/*
 * Abstract AndroidViewModel base that adds no members of its own.
 */
package app.favourites.screens

import android.app.Application
import androidx.lifecycle.AndroidViewModel

abstract class ApplicationViewModel(application: Application) : AndroidViewModel(application)
