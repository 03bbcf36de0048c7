/*
 * Common parent for view models that need the Application instance.
 */
package app.stopcalls

import android.app.Application
import androidx.lifecycle.AndroidViewModel

abstract class BaseViewModel(application: Application) : AndroidViewModel(application)
