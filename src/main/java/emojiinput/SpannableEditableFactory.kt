package emojiinput

import android.text.Editable
import android.text.SpannableStringBuilder
import androidx.emoji2.text.SpannableBuilder

/**
 * The editable factory of emoji text fields: where DynamicLayout's change watcher class is known
 * ([watcherClass]), the editable is emoji2's SpannableBuilder, which keeps that watcher from seeing
 * the spans change one by one; otherwise a plain SpannableStringBuilder.
 */
class SpannableEditableFactory : Editable.Factory() {
    override fun newEditable(source: CharSequence): Editable {
        val cls = watcherClass
        return if (cls != null) SpannableBuilder.create(cls, source) else SpannableStringBuilder(source)
    }

    companion object {
        @JvmField
        val LOCK = Any()

        @Volatile
        @JvmField
        var instance: SpannableEditableFactory? = null

        @JvmField
        var watcherClass: Class<*>? = null
    }
}
