/*
 * Delivers a result to the view model: kind 0 pushes a product list to productsSubject, and any
 * other kind posts a state.
 */
package app.product.navigation

class ProductsResultLambda(val owner: ProductListViewModel, val kind: Int) : (Any?) -> kotlin.Unit {
  override fun invoke(p: Any?) {
    when (kind) {
      0 -> {
          val list = p as List<*>
          owner.productsSubject.onNext(list)
      }
      else -> {
          val result = p as Base
          owner.state.postValue(result)
      }
    }
  }
}
