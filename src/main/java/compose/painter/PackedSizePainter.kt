package compose.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import geometry.PackedSize

/**
 * A Compose [Painter] whose intrinsic size a Java subclass gives as Compose's packed size (width's
 * float bits high, height's low): Painter's `intrinsicSize` compiles to the mangled
 * `getIntrinsicSize-NH-jbRc`, which Java can't name, so the subclass implements
 * [getIntrinsicSize_NH_jbRc] and this class answers `intrinsicSize` from it.
 */
abstract class PackedSizePainter : Painter() {
    abstract fun getIntrinsicSize_NH_jbRc(): Long

    override val intrinsicSize: Size
        get() {
            val packed = getIntrinsicSize_NH_jbRc()
            return Size(PackedSize.widthOf(packed), PackedSize.heightOf(packed))
        }
}
