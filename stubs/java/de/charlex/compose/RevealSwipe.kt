// Stand-in for de.charlex.compose's RevealSwipe (revealswipe, which no registry serves): a row whose
// content slides aside when swiped, showing the hidden content behind it on that side, and springs
// to revealed or back when let go. Only the members the app calls. Own code.
package de.charlex.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * A swipe snaps the offset, kept within the sides that directions allows. On release, animateTo
 * settles the row on the side it has passed half of maxRevealPx, or otherwise back at 0. Each
 * composition recomputes maxRevealPx from maxRevealDp. For example, at 75 dp and density 2 (150
 * px), letting go at -80 px passes -75 and settles at -150, FullyRevealedEnd, showing
 * hiddenContentEnd. currentValue changes as soon as animateTo starts.
 */
enum class RevealDirection { StartToEnd, EndToStart }

enum class RevealValue { Default, FullyRevealedEnd, FullyRevealedStart }

/** Where the row stands: [currentValue], moved by [animateTo] or by a swipe. */
class RevealState(initialValue: RevealValue) {
    internal val offset = Animatable(0f)
    internal var maxRevealPx = 0f

    var currentValue: RevealValue = initialValue
        private set

    suspend fun animateTo(targetValue: RevealValue) {
        currentValue = targetValue
        offset.animateTo(targetOf(targetValue))
    }

    internal fun targetOf(value: RevealValue) = when (value) {
        RevealValue.Default -> 0f
        RevealValue.FullyRevealedEnd -> -maxRevealPx
        RevealValue.FullyRevealedStart -> maxRevealPx
    }
}

@Composable
fun rememberRevealState(initialValue: RevealValue = RevealValue.Default): RevealState = remember { RevealState(initialValue) }

@Composable
fun RevealSwipe(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    maxRevealDp: Dp = 75.dp,
    directions: Set<RevealDirection> = setOf(RevealDirection.StartToEnd, RevealDirection.EndToStart),
    backgroundCardStartColor: Color = Color.Transparent,
    backgroundCardEndColor: Color = Color.Transparent,
    state: RevealState = rememberRevealState(),
    hiddenContentStart: @Composable RowScope.() -> Unit = {},
    hiddenContentEnd: @Composable RowScope.() -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    val scope = rememberCoroutineScope()
    state.maxRevealPx = with(LocalDensity.current) { maxRevealDp.toPx() }
    val min = if (RevealDirection.EndToStart in directions) -state.maxRevealPx else 0f
    val max = if (RevealDirection.StartToEnd in directions) state.maxRevealPx else 0f
    Box(modifier) {
        Row(Modifier.matchParentSize()) {
            Row(Modifier.width(maxRevealDp).background(backgroundCardStartColor, shape), verticalAlignment = Alignment.CenterVertically, content = hiddenContentStart)
            Box(Modifier.weight(1f))
            Row(Modifier.width(maxRevealDp).background(backgroundCardEndColor, shape), verticalAlignment = Alignment.CenterVertically, content = hiddenContentEnd)
        }
        Box(
            Modifier
                .fillMaxWidth()
                .offset { IntOffset(state.offset.value.roundToInt(), 0) }
                .draggable(
                    orientation = Orientation.Horizontal,
                    state = rememberDraggableState { delta -> scope.launch { state.offset.snapTo((state.offset.value + delta).coerceIn(min, max)) } },
                    // Past half the reveal width the row stays open on that side; otherwise it closes.
                    onDragStopped = {
                        val x = state.offset.value
                        state.animateTo(
                            when {
                                x <= -state.maxRevealPx / 2 -> RevealValue.FullyRevealedEnd
                                x >= state.maxRevealPx / 2 -> RevealValue.FullyRevealedStart
                                else -> RevealValue.Default
                            }
                        )
                    }
                ),
            content = content
        )
    }
}
