package emoji

import alerts3.ActionModeCallbackWrapper
import emojimetadata.MetadataList

/**
 * Entry [index] of the metadata list the wrapper holds: its item table (field 1 of the list),
 * whose id is field 0 and codepoints field 6.
 */
class EmojiMetadata(private val wrapper: ActionModeCallbackWrapper, val index: Int) {

    fun item(): MetadataList = (wrapper.callback as MetadataList).table(6, index)

    fun codepointsLength(): Int = item().vectorLength(16)

    fun getCodepointAt(index: Int): Int {
        val item = item()
        return item.buffer.getInt(item.vectorStart(16) + index * 4)
    }
}
