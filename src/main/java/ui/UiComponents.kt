/*
 * Holds a themed text field composable and two functions that check whether two Z arrays of
 * overload entries pair up one to one under sameSignature.
 */
package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.O_2
import androidx.compose.material.Q_2
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.util2.ColorResolver
import app.util2.SerialUtils
import O0.a_2
import X1.e_2
import app.ui.keyboard.l_2
import v1.t_2
import v1.w_2
import v1.x_2
import vision.TextStyles
import zg.b_2
import zg.c_2

/**
 * The 16dp row under the field is laid out whether or not supportingTextRes is set, so the column
 * keeps the same height when supporting text appears or disappears.
 */
@Composable
fun StyledTextInput(
    value: t_2,
    onValueChange: (t_2) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)?,
    isError: Boolean,
    visualTransformation: x_2 = w_2.t,
    keyboardOptions: l_2,
    keyboardActions: t0.k = t0.k(),
    interactionSource: n0.k = remember { n0.k() },
    supportingTextRes: Int?
) {
    Column {
        val textStyle = TextStyles
            .overlineStyle()
        // Fourteen colors in a fixed order, the last two transparent; their positions must stay in
        // step with O_2.c's parameter order.
        val tfc = O_2.c(
            ColorResolver.color(2131100501),
            ColorResolver.color(2131100493),
            ColorResolver.color(2131099676),
            ColorResolver.color(2131100624),
            ColorResolver.color(2131100498),
            ColorResolver.color(2131100498),
            ColorResolver.color(2131100494),
            ColorResolver.color(2131100624),
            ColorResolver.color(2131100498),
            ColorResolver.color(2131100498),
            ColorResolver.color(2131100492),
            ColorResolver.color(2131100624),
            Color.Transparent,
            Color.Transparent
        )
        Q_2.b(
            value,
            onValueChange,
            modifier,
            enabled,
            readOnly,
            textStyle,
            label,
            leadingIcon,
            placeholder,
            trailingIcon,
            isError,
            visualTransformation,
            keyboardOptions,
            keyboardActions,
            true,
            0,
            0,
            interactionSource,
            null,
            tfc
        )
        Box(
            Modifier
                .fillMaxWidth(1f)
                .height(16.dp),
            contentAlignment = a_2.u0
        ) {
            supportingTextRes?.let {
                Text(
                    text = SerialUtils.getString(it),
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            end = 16.dp
                        ),
                    color = ColorResolver.color(2131100624),

            style = TextStyles.footnoteStyle()
                )
        }
    }
}
    }


/**
 * Returns false when the sizes differ. Otherwise it pairs greedily: each entry of the first array
 * takes the first unmatched entry of the second array that sameSignature accepts. Both arrays are
 * cloned, so nulling matched entries leaves the callers' arrays unchanged.
 */
fun haveSameOverloads(
    tlExp: c_2,
    tlImp: c_2
): Boolean {
    val expOverloads = tlExp.Z.clone()
    val impOverloads = tlImp.Z.clone()
    if (expOverloads.size != impOverloads.size) {
        return false
    }

    // Search the second array backwards when the first entries have different types.
    var anyMatch = false
    // Direction matters because pairing is greedy. Take first entries A, B and second entries X,
    // Y, where A matches X and Y but B matches only X. A forward scan pairs A with X and then
    // fails on B; a backward scan pairs A with Y and B with X and succeeds.
    if (expOverloads[0]!!.v() != null
        && impOverloads[0]!!.v() != null
        && !expOverloads[0]!!.v()!!.t.z(impOverloads[0]!!.v()!!.t)) {
        anyMatch = true
    }

    for (aFunc in expOverloads) {
        if (anyMatch) {
            for (i in (impOverloads.size - 1) downTo 0) {
                val bFunc = impOverloads[i]
                if (bFunc != null && sameSignature(aFunc, bFunc)) {
                    //Mark as visited
                    impOverloads[i] = null
                    break
                }
                // The match test runs before this check, so reaching index 0 here means no
                // unmatched entry fits aFunc, and the arrays cannot pair up.
                if (i == 0) {
                    return false
                }
            }
        } else {
            for (i in impOverloads.indices) {
                val bFunc = impOverloads[i]
                if (bFunc != null && sameSignature(aFunc, bFunc)) {
                    //Mark as visited
                    impOverloads[i] = null
                    break
                }
                if (i == impOverloads.size - 1) {
                    return false
                }
            }
        }
    }
    return true
}

/**
 * Two entries match when their t.t sizes agree and their w() arrays have equal length and agree
 * position by position.
 */
fun sameSignature(
    sigA: b_2,
    sigB: b_2
): Boolean {
    if (sigA.t.t.size != sigB.t.t.size) return false

    val argsA = sigA.w()
    val aLen = argsA.size

    val argsB = sigB.w()
    val bLen = argsB.size

    if (aLen != bLen) return false

    for (i in 0 until aLen) {
        val argA = argsA[i]
        val argB = argsB[i]
        // Identical references, including two nulls, pass without further checks. Otherwise both
        // must be non-null and agree on t under z and on e_2.d of X.
        if (argA !== argB) {
            if (argA == null || argB == null) {
                return false
            }
            if (!argA.t.z(argB.t)) return false
            if (e_2.d(argA.X) != e_2.d(argB.X)) return false
        }
    }
    return true
}
