package travel.nornerio.app.activities.pelmetor.composable

import kotlin.jvm.internal.Lambda
import travel.nornerio.app.activities.pelmetor.PelmeTorViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Wrapper scaffolded by Kotlin for a function reference invoked in this package.
internal class TravelTokenTypeListViewKt_TravelTokenTypeListView_1_1(
  arity: Int,
  private val receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : Lambda<Unit>(arity), () -> Unit {
  /**
   * Retry callback: runs loadTokenTypes on the bound receiver, which must be a
   * PelmeTorViewModel or the cast throws ClassCastException.
   */
  override fun invoke() {
    (receiver as PelmeTorViewModel).loadTokenTypes()
  }
}
