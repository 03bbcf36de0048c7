package travel.nornerio.app.activities.pelmetor.composable

import kotlin.jvm.internal.Lambda
import travel.nornerio.app.activities.pelmetor.PelmeTorViewModel
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken

// Wrapper scaffolded by Kotlin for a function reference invoked in this package.
internal class TravelTokenListViewKt_TravelTokenListView_2_1_3(
  arity: Int,
  private val receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : Lambda<Unit>(arity), () -> Unit {
  /** Edit button callback: starts editing. The bound receiver must be a PelmeTorViewModel or the cast throws ClassCastException. */
  override fun invoke() {
    (receiver as PelmeTorViewModel).enableEditMode()
  }
}
