package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import vision.TextStyles

/** Small print: labels under a value. */
@Composable
fun smallTextStyle(): TextStyle = TextStyles.bodySmallStyle()

/** Text buttons. */
@Composable
fun buttonTextStyle(): TextStyle = TextStyles.labelStyle()

/** Headings of a row or a day. */
@Composable
fun headingTextStyle(): TextStyle = TextStyles.headlineStyle()

/** Prices. */
@Composable
fun priceTextStyle(): TextStyle = TextStyles.headlineStyle()
