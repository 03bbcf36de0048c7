/*
 * Abstract base for view models that hold the Android Application.
 */
package app.favourites

import android.app.Application
import androidx.lifecycle.AndroidViewModel

abstract class BaseViewModel(app: Application) :
    AndroidViewModel(app)
