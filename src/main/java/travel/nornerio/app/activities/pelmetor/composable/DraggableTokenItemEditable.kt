package travel.nornerio.app.activities.pelmetor.composable

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.detectReorder
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken

/**
 * A token row of the reorderable list with its own delete button (the reorderable row's content,
 * app.pelmetor.lambdas.ReorderableTokenItem): raised while [isDragging], the drag handle, the
 * token's picture, its nickname as an editable field (each change goes to [onNicknameChanged]
 * with the token) over its description, and the remove button, which hands the token to
 * [onDelete] and is enabled only with [enableDelete] (the list keeps its last token).
 */
@Composable
fun DraggableTokenItem(
    modifier: Modifier,
    reorderableState: ReorderableLazyListState,
    isDragging: Boolean,
    token: TravelToken,
    enableDelete: Boolean,
    onDelete: (TravelToken) -> Unit,
    onNicknameChanged: (TravelToken, String) -> Unit,
) {
    // Remembered against the token, so a row reused for another token starts from its name.
    val nickname = remember(token.travelTokenId) { mutableStateOf(token.name ?: "") }
    val elevation = animateDpAsState(
        targetValue = if (isDragging) 8.dp else 1.dp,
        label = "drag-elevation"
    ).value

    Surface(
        modifier = modifier.fillMaxWidth().heightIn(min = 72.dp),
        shape = RoundedCornerShape(4.dp),
        color = colorResource(2131100629),
        elevation = elevation
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.Default.Menu,
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp).detectReorder(reorderableState),
            )
            TokenIcon(token)
            Column(modifier = Modifier.weight(1f)) {
                TextField(
                    value = nickname.value,
                    onValueChange = { value ->
                        nickname.value = value
                        onNicknameChanged(token, value)
                    },
                    placeholder = { Text(token.defaultName) },
                    singleLine = true,
                )
                Text(token.description, style = MaterialTheme.typography.body2)
            }
            IconButton(onClick = { onDelete(token) }, enabled = enableDelete) {
                Icon(painterResource(co.zenbevo.android.src.R.drawable.ic_notification_chip_remove), contentDescription = null)
            }
        }
    }
}
