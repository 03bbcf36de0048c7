package travel.nornerio.app.activities.pelmetor.composable

import co.zenbevo.android.lib.travel_tokens.model.TravelTokenTypeModel
import kotlin.jvm.internal.Lambda
import travel.nornerio.app.navigation.NornerioPelmeTorCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

// Wrapper scaffolded by Kotlin for a function reference invoked in this package.
internal class TravelTokenTypeListViewKt_TravelTokenTypeListView_1_2(
  arity: Int,
  private val receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : Lambda<Unit>(arity), (TravelTokenTypeModel) -> Unit {
  /**
   * Selection callback: passes the tapped model to the bound receiver. Any coordinator that is not
   * a NornerioPelmeTorCoordinator makes the cast throw.
   */
  override fun invoke(p1: TravelTokenTypeModel) {
    (receiver as NornerioPelmeTorCoordinator).onTokenTypeSelected(p1)
  }
}
