package app.util2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A dialog offering two options ([first], [second]) as radio rows, [selectedIndex] marked (null:
 * none); tapping a row hands its index (0 or 1) to [onSelected], which decides whether the dialog
 * goes.
 */
@Composable
fun SelectionDialog(selectedIndex: Int?, first: String, second: String, onSelected: (Int) -> Unit) {
    AlertDialog(
        onDismissRequest = {},
        buttons = {
            Column(Modifier.padding(vertical = 8.dp)) {
                listOf(first, second).forEachIndexed { index, label ->
                    Row(
                        Modifier.fillMaxWidth().clickable { onSelected(index) }.padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = selectedIndex == index, onClick = { onSelected(index) })
                        Text(label, Modifier.padding(start = 16.dp))
                    }
                }
            }
        }
    )
}
