package travel.nornerio.app.activities.pelmetor.composable

import kotlin.jvm.internal.Lambda
import travel.nornerio.app.activities.pelmetor.PelmeTorViewModel
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken

// Wrapper scaffolded by Kotlin for a function reference invoked in this package.
internal class TravelTokenListViewKt_TravelTokenListView_2_1_2(
  arity: Int,
  private val receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : Lambda<Unit>(arity), (List<TravelToken>) -> Unit {
  /** Edit callback: hands the edited list to the view model. The bound receiver must be a PelmeTorViewModel or the cast throws ClassCastException. */
  override fun invoke(p1: List<TravelToken>) {
    (receiver as PelmeTorViewModel).editTokens(p1)
  }
}
