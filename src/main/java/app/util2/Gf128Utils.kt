/*
 * Holds two unrelated groups of helpers: Compose UI for a settings screen, and GF(2^128)
 * arithmetic with 16-byte XOR routines. The screen reads a SettingsViewModel's LiveData and draws
 * each item as an icon, text and switch row. It shows a two-choice selection dialog while the view
 * model says so, and ends with Cancel and OK buttons wired to the caller's callbacks. Toggles and
 * dialog choices go straight back to the view model, so the rows and dialog only display what it
 * publishes. On the math side, a 128-bit carry-less product is built from six 64-bit bitsliced
 * multiplications and reduced in place.
 */
package app.util2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.FirstChoice
import app.settings.SecondChoice
import app.settings.SettingsViewModel
import app.theme.appSwitchColors
import app.typography.bodyTextStyle
import app.typography.titleTextStyle

object Gf128Utils {
    /**
     * Both the whole row and the Switch report changes through onCheckedChange, and the switch's
     * position always comes from checked, not from the tap itself.
     */
    @JvmStatic
    @Composable
    fun IconSwitchRow(
        modifier: Modifier = Modifier,
        icon: Painter,
        text: String,
        checked: Boolean,
        enabled: Boolean = true,
        onCheckedChange: (Boolean) -> Unit
    ) {
        // The clip comes before clickable so the click ripple is cut to the rounded corners.
        // While enabled, tapping anywhere on the row asks for the opposite of the current checked state.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .clickable(enabled = enabled) { onCheckedChange(!checked) },
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.alpha(1f),
                tint = colorResource(2131100498)
            )
            // weight(1f) gives the text all the width left after the icon and switch, which pushes
            // the switch to the row's end.
            Text(
                text = text,
                modifier = Modifier.weight(1f).alpha(1f),
                color = colorResource(2131100501),
                style = bodyTextStyle()
            )
            // Passing enabled = false turns off both this switch and the row's clickable.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
                colors = appSwitchColors()
            )
        }
    }

    /**
     * [IconSwitchRow] as its restart lambda (compose.IconCheckbox) calls it: with the composer and
     * the changed flags handed over explicitly. Kotlin source can't hand a composer to a
     * composable, so IconSwitchRowComposer (Java) calls it by its compiled signature.
     */
    @JvmStatic
    fun IconSwitchRow(
        modifier: Modifier,
        icon: Painter,
        text: String,
        checked: Boolean,
        enabled: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) = IconSwitchRowComposer.call(modifier, icon, text, checked, enabled, onCheckedChange, composer, changed)

    @JvmStatic
    @Composable
    fun PreferenceListContent(
        viewModel: SettingsViewModel,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit
    ) {
        // The initial values cover the time before each LiveData has a value: an empty list, no
        // selection and a hidden dialog.
        val items = viewModel.items.observeAsState(emptyList())
        val selection = viewModel.selection.observeAsState(null)
        val isDialogVisible = viewModel.isDialogVisible.observeAsState(false)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(2131100615))
                .navigationBarsPadding()
                .padding(16.dp)
        ) {
            Text(
                text = stringResource(2132017930),
                color = colorResource(2131100501),
                style = titleTextStyle()
            )

            // This is a plain Column, not a lazy list: every item is composed at once, and the
            // Column does not scroll on its own.
            Column(modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
                // Each toggle is forwarded to the view model together with its item.
                items.value.forEach { item ->
                    IconSwitchRow(
                        icon = painterResource(item.iconRes),
                        text = item.title,
                        checked = item.isChecked,
                        onCheckedChange = { checked -> viewModel.onItemCheckedChange(item, checked) }
                    )
                }
            }

            // The dialog is composed only while isDialogVisible is true, and the chosen option
            // goes to viewModel.onChoiceSelected.
            if (isDialogVisible.value) {
                val value = selection.value
                // The dialog expects the index of the current choice, or null when nothing is chosen
                SelectionDialog(
                    when (value) {
                        // For example, SecondChoice maps to 1, while a null selection or any other
                        // value maps to null.
                        FirstChoice -> 0
                        SecondChoice -> 1
                        else -> null
                    },
                    stringResource(2132017938),
                    stringResource(2132017913),
                    viewModel::onChoiceSelected
                )
            }

            Divider(
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                color = colorResource(2131100491)
            )

            // With equal weights the two buttons split the width left after the 16 dp gap.
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Zero elevation and a transparent background leave only the Cancel label visible;
                // tapping it runs onSecondaryClick.
                Button(
                    onClick = onSecondaryClick,
                    modifier = Modifier.weight(1f),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
                ) {
                    Text(text = stringResource(android.R.string.cancel))
                }
                // The primary button takes its background and content colors from resources and
                // runs onPrimaryClick.
                Button(
                    onClick = onPrimaryClick,
                    modifier = Modifier.weight(1f),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(2131100643),
                        contentColor = colorResource(2131100629)
                    )
                ) {
                    Text(text = stringResource(android.R.string.ok))
                }
            }
        }
    }

    // Carry-less multiplication of two 64-bit values, done on interleaved 4-bit lanes
    @JvmStatic
    fun bitslicedMultiply(a: Long, b: Long): Long {
        // Each mask keeps every fourth bit: 0x1111… keeps bits 0, 4, 8 and so on, 0x2222… keeps
        // bits 1, 5, 9 and so on, and 0x4444… keeps bits 2, 6, 10 and so on.
        val a0 = a and 0x1111111111111111L
        val a1 = a and 0x2222222222222222L
        val a2 = a and 0x4444444444444444L
        // This literal is the 0x8888… mask (bits 3, 7, 11 and so on). It is written as a negative
        // number because that hex value is larger than Long.MAX_VALUE.
        val a3 = a and -0x7777777777777778L
        val b0 = b and 0x1111111111111111L
        val b1 = b and 0x2222222222222222L
        val b2 = b and 0x4444444444444444L
        val b3 = b and -0x7777777777777778L

        // The lane bits of a_i * b_j sit at positions ≡ i + j (mod 4), so each c_k xors the four
        // lane pairs whose indices sum to k mod 4. For c0 these are (0,0), (1,3), (2,2) and (3,1).
        val c0 = (a0 * b0) xor (a1 * b3) xor (a2 * b2) xor (a3 * b1)
        val c1 = (a0 * b1) xor (a1 * b0) xor (a2 * b3) xor (a3 * b2)
        val c2 = (a0 * b2) xor (a1 * b1) xor (a2 * b0) xor (a3 * b3)
        val c3 = (a0 * b3) xor (a1 * b2) xor (a2 * b1) xor (a3 * b0)

        // Only lane k of each c_k is kept. Example: a = b = 3 gives c0 = 1, c1 = 2 xor 2 = 0 and
        // c2 = 4, so the result is 5, the carry-less square x^2 + 1 of x + 1. Product bits above
        // 63 are lost.
        return (c0 and 0x1111111111111111L) or
                (c1 and 0x2222222222222222L) or
                (c2 and 0x4444444444444444L) or
                (c3 and -0x7777777777777778L)
    }

    // Multiplies x by y in GF(2^128) and stores the reduced product in x
    @JvmStatic
    fun multiplyGf128(x: LongArray, y: LongArray) {
        // All four words are read before x is written, so x and y may be the same array, as when
        // squaring. Both arrays need at least two elements.
        val x0 = x[0]
        val x1 = x[1]
        val y0 = y[0]
        val y1 = y[1]

        // bitslicedMultiply keeps only the low 64 bits of a product. Running it on bit-reversed
        // inputs and reversing the result yields the upper bits instead.
        val x0r = java.lang.Long.reverse(x0)
        val x1r = java.lang.Long.reverse(x1)
        val y0r = java.lang.Long.reverse(y0)
        val y1r = java.lang.Long.reverse(y1)

        // h1r, h3 and h5 are the upper parts of x0·y0, x1·y1 and the middle product. h2, h4 and
        // the first term of h6 are the matching low parts, each shifted left by 1.
        val h1r = java.lang.Long.reverse(bitslicedMultiply(x0r.toLong(), y0r.toLong()))
        val h2 = bitslicedMultiply(x0.toLong(), y0.toLong()) shl 1
        val h3 = java.lang.Long.reverse(bitslicedMultiply(x1r.toLong(), y1r.toLong()))
        val low = bitslicedMultiply(x1.toLong(), y1.toLong())
        val h4 = low shl 1

        // The xored operands give the Karatsuba middle product, so the cross term costs one
        // multiplication instead of two. h6 then xors h2, h3 and h4 into it.
        val h5 = java.lang.Long.reverse(
            bitslicedMultiply(
                x0r.toLong() xor x1r.toLong(),
                y0r.toLong() xor y1r.toLong()
            )
        )
        val h6 = (bitslicedMultiply(x0.toLong() xor x1.toLong(), y0.toLong() xor y1.toLong()) shl 1) xor
                (h3 xor h2 xor h4) xor
                (low shl 63 xor (low shl 58))

        // z0 and z1 fold h6 and h4 back into 128 bits. They xor in copies shifted right by 1, 2
        // and 7, plus left-shifted copies that catch bits crossing the word boundary.
        val z0 = h1r xor ((h6 ushr 1) xor h6 xor (h6 ushr 2) xor (h6 ushr 7))
        val z1 = h5 xor (h2 xor h1r xor h3) xor
                (h4 xor (h4 ushr 1) xor (h4 ushr 2) xor (h4 ushr 7)) xor
                (h6 shl 63) xor (h6 shl 62) xor (h6 shl 57)

        // Only x is overwritten; y is left as it was.
        x[0] = z0
        x[1] = z1
    }

    // XORs 16 bytes of b, starting at offset, into a
    @JvmStatic
    fun xorWithOffset(offset: Int, a: ByteArray, b: ByteArray) {
        // The loop is unrolled by four and runs four times. It touches indices 0–15 of a and
        // offset..offset+15 of b, so a needs 16 bytes and b needs offset + 16, or an index
        // exception is thrown.
        var i = 0
        do {
            // Each byte goes through Int for the xor, and toByte keeps the low 8 bits, so sign
            // extension does no harm. For example, 0x0F xor 0xF0 becomes 15 xor -16 = -1, stored
            // as 0xFF.
            a[i] = (a[i].toInt() xor b[offset + i].toInt()).toByte()
            i++
            a[i] = (a[i].toInt() xor b[offset + i].toInt()).toByte()
            i++
            a[i] = (a[i].toInt() xor b[offset + i].toInt()).toByte()
            i++
            a[i] = (a[i].toInt() xor b[offset + i].toInt()).toByte()
            i++
        } while (i < 16)
    }

    // XORs the first 16 bytes of b into a
    @JvmStatic
    fun xorBlock(a: ByteArray, b: ByteArray) {
        // Works like xorWithOffset with offset 0, and both arrays need at least 16 bytes.
        var i = 0
        do {
            a[i] = (a[i].toInt() xor b[i].toInt()).toByte()
            i++
            a[i] = (a[i].toInt() xor b[i].toInt()).toByte()
            i++
            a[i] = (a[i].toInt() xor b[i].toInt()).toByte()
            i++
            a[i] = (a[i].toInt() xor b[i].toInt()).toByte()
            i++
        } while (i < 16)
    }
}
