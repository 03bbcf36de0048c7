package viewstate

import androidx.lifecycle.LiveData

/** The custom location shown in the info panel: its content, and the routes that serve it. */
interface CustomLocationViewModel {
    val selectedEntity: LiveData<ViewState?>

    fun observeRoutes(): LiveData<Any?>
}
