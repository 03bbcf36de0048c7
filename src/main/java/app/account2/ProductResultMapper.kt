/*
 * An Rx mapping function picked by kind. Kind 0 turns an IAPProduct into a ReadyState holding its
 * price, and kind 1 wraps a Throwable in ErrorResult. Any other kind throws NullPointerException.
 */
package app.account2

import co.zenbevo.android.lib.iap.model.IAPProduct
import io.reactivex.rxjava3.functions.Function

class ProductResultMapper(
	val kind: Int,
) : Function<Any, Any> {
	override fun apply(t: Any): Any = when (kind) {
		0 -> ReadyState((t as IAPProduct).price)
		1 -> ErrorResult(t as Throwable)
		else -> {
			java.util.Objects.requireNonNull(t)
			throw NullPointerException()
		}
	}

	companion object {
		@JvmField
		val productMapper = ProductResultMapper(0)

		@JvmField
		val errorMapper = ProductResultMapper(1)
	}
}
