/*
 * Pairs the agency and options values for loading, and maps a load outcome to a Success or Error
 * state depending on kind.
 */
package app.product.navigation

import co.zenbevo.android.lib.models_common.products.ProductModel
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import java.util.Optional

class ProductsResultMapper(val kind: Int) : Function3<Any, Any, Any, Any>, Function<Any, Any> {
  /**
   * The third value, the refresh signal, is dropped; it only makes combineLatest emit again.
   */
  override fun apply(p1: Any, p2: Any, p3: Any): Any {
    val first = p1 as Optional<*>
    val second = p2 as Optional<*>
    return Pair(
      first,
      second
    )
  }
  
  override fun apply(p: Any): Any {
    // Kind 1 builds Success; every other kind, including COMBINER's 0, treats the input as a
    // Throwable.
    when (kind) {
      1 -> {
          val pair = p as Pair<*, *>
          return Success(
              pair.first as List<ProductModel>,
              pair.second as List<TicketProductFilter>
          )
      }
      else -> {
          val e = p as Throwable
          return Error(e)
      }
    }
  }
  
  companion object {
    val COMBINER = ProductsResultMapper(0)
  
    val SUCCESS_MAPPER = ProductsResultMapper(1)
  
    val ERROR_MAPPER = ProductsResultMapper(2)
  }
}
