package app.bindings

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Base class for any ViewModel.
 */
abstract class ApplicationViewModel(app: Application) : AndroidViewModel(app)
