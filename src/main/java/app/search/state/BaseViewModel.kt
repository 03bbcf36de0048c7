/*
 * Abstract AndroidViewModel base that holds the Application and adds no members of its own.
 */
package app.search.state

import android.app.Application
import androidx.lifecycle.AndroidViewModel

internal abstract class BaseViewModel(
    app: Application
) : AndroidViewModel(app)
