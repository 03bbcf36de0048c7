package panel

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.Shapes

/** The look of a screen's panel: the Material [shapes] it is drawn with. */
class PanelState(val shapes: Shapes) {
    companion object {
        /**
         * The panel drawn with [shapes], [small] and [medium] in place of its own; a shape whose
         * bit in [defaults] is set (bit 0 small, bit 1 medium), or that is null, stays [shapes]' own.
         */
        @JvmStatic
        fun create(shapes: Shapes, small: CornerBasedShape?, medium: CornerBasedShape?, defaults: Int): PanelState =
            PanelState(
                shapes.copy(
                    small = small?.takeIf { defaults and 1 == 0 } ?: shapes.small,
                    medium = medium?.takeIf { defaults and 2 == 0 } ?: shapes.medium,
                )
            )
    }
}
