package alertui

import androidx.compose.runtime.Composer

/** A composable RowScope content that shows nothing (RevealSwipe's side with no hidden content). */
object EmptyRowContent : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = Unit
}
