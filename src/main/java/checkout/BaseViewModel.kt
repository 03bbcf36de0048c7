/*
 * Abstract base that gives checkout view models access to the Application.
 */
package checkout

import android.app.Application
import androidx.lifecycle.AndroidViewModel

abstract class BaseViewModel(app: Application) : AndroidViewModel(app)
