package extensions

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The application this view model was created with. */
fun AndroidViewModel.applicationFrom(): Application = getApplication()
