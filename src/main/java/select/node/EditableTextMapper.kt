/*
 * Maps a text-change event to its current text, or to an empty string when the editable is null.
 */
package select.node

import io.reactivex.rxjava3.functions.Function
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent as TextChange

object EditableTextMapper : Function<Any, Any> {

    override fun apply(it: Any): Any =
            (it as TextChange).editable?.toString() ?: ""

}
