/*
 * Abstract AndroidViewModel that also types its subclasses as ScreenViewModelContract.
 */
package app.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel

abstract class BaseAndroidViewModel(app: Application) : AndroidViewModel(
    app
), ScreenViewModelContract
