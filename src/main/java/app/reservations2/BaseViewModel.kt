/*
 * Abstract base for view models that need the Android application context.
 */
package app.reservations2

import android.app.Application
import androidx.lifecycle.AndroidViewModel

abstract class BaseViewModel(app: Application) : AndroidViewModel(app)
