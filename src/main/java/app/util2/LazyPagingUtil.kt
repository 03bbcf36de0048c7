package app.util2

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps LazyColumn so that a paging load starts when the list's layout satisfies a caller-supplied
 * check. The remembered list state feeds a derived boolean; while that boolean is true, a
 * LaunchedEffect runs loadAction in the composition's coroutine scope. The other arguments go
 * straight to the column.
 */
object LazyPagingUtil {
    
    /**
     * Shows [content] in a lazy column and launches [loadAction] when [lastItemCheck] holds for the list.
     */
    @Composable
    fun lazyPagedList(
        modifier: Modifier,
        contentPadding: PaddingValues,
        reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal,
        flingBehavior: FlingBehavior,
        userScrollEnabled: Boolean,
        lastItemCheck: (LazyListLayoutInfo) -> Boolean,
        loadAction: suspend CoroutineScope.() -> Unit,
        content: LazyListScope.() -> Unit,
    ) {
        // Computed on every composition. The list uses the flingBehavior passed by the caller.
        val defaultFlingBehavior = ScrollableDefaults.flingBehavior()
        val state = rememberLazyListState()
        // remember has no keys, so the derived state keeps the lastItemCheck from the first
        // composition; derivedStateOf re-reads layoutInfo as it changes but only triggers
        // recomposition when the boolean flips.
        val loadMore by remember {
            derivedStateOf {
                lastItemCheck(state.layoutInfo)
            }
        }
        
        if (loadMore) {
            // The effect starts when loadMore turns true and is cancelled if it turns false before
            // loadAction finishes. It restarts if a different loadAction instance is passed while
            // loadMore stays true.
            LaunchedEffect(Unit, loadAction)
        }
        
        // reverseLayout, horizontalAlignment, flingBehavior and userScrollEnabled are passed
        // through to the list as given by the caller.
        LazyColumn(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = content
        )
    }

}
