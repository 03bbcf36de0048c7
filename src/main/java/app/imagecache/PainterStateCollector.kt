/*
 * Forwards each emitted image state straight to an AsyncImagePainter through its updateState. It
 * also acts as a function adapter, so two collectors wrapping the same painter compare equal.
 */
package app.imagecache

import coil.compose.AsyncImagePainter
import flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

internal class PainterStateCollector(
  private val painter: AsyncImagePainter
) : FlowCollector<AsyncImageState>, FunctionAdapter {

  override suspend fun emit(value: AsyncImageState): Unit = painter.updateState(value)

  // Equality and hashing follow the adapted `updateState` reference.
  override val functionDelegate: Function<*>
    get() = AdaptedFunctionReference(
      2,
      painter,
      AsyncImagePainter::class.java,
      "updateState",
      "updateState(Lcoil/compose/AsyncImagePainter\$State;)V",
      4
    )

  /**
   * Any collector that is also a function adapter matches when the delegates are equal, even if
   * its class differs.
   */
  override fun equals(other: Any?): Boolean =
    if (other is FlowCollector<*> && other is FunctionAdapter) {
      functionDelegate == other.functionDelegate
    } else {
      false
    }

  /**
   * Hashes the same delegate that equals compares, so equal collectors always share a hash.
   */
  override fun hashCode(): Int = functionDelegate.hashCode()
}
