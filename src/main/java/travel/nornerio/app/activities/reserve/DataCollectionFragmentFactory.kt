/*
 * Builds a DataCollectionFragment, resolving both constructor arguments from this Koin scope by
 * their declared parameter types.
 */
package travel.nornerio.app.activities.reserve

import definitions.InstanceContext
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.reserve.dataCollection.DataCollectionFragment

fun Scope.DataCollectionFragmentFactory(params: InstanceContext): DataCollectionFragment {
    return DataCollectionFragment(get(), get())
}
