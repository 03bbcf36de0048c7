/*
 * Keeps only text-change events with non-empty text and maps each to its text as a String; FILTER
 * and MAPPER are separate instances that hold no state.
 */
package gifting

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent as TextChange

class TextFilterMapper : Predicate<TextChange>, Function<TextChange, String> {
	override fun test(change: TextChange): Boolean {
		return (change.text?.length ?: 0) > 0
	}

	override fun apply(change: TextChange): String {
		return change.text.toString()
	}


	companion object {
		val FILTER = TextFilterMapper()
		val MAPPER = TextFilterMapper()
	}
}
