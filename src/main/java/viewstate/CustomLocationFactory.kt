package viewstate

import app.customlocation.CustomLocationViewModelImpl
import app.infopanel.InfoPanelDependencies
import components.ComponentHolder

/**
 * The info panel's custom location content, as the panel scopes' definitions build it: the
 * selected custom location's body and image, read from the panel's shared selection
 * ([infoPanelDependencies]); [componentHolder] is the app's client config.
 */
class CustomLocationFactory(
    val componentHolder: ComponentHolder,
    val infoPanelDependencies: InfoPanelDependencies
) : CustomLocationViewModel by CustomLocationViewModelImpl(infoPanelDependencies) {

    /** The same content, as the main screen's definition names its arguments. */
    constructor(dependencies: InfoPanelDependencies, holder: ComponentHolder) : this(holder, dependencies)
}
