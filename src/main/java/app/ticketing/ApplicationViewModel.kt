/*
 * Abstract base for view models that keep the Android Application instance.
 */
package app.ticketing

import android.app.Application
import androidx.lifecycle.AndroidViewModel

abstract class ApplicationViewModel(app: Application) : AndroidViewModel(app)
