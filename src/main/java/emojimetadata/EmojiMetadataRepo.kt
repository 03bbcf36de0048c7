package emojimetadata

import emoji.MetadataNode

/** The emoji metadata loaded from the emoji font (emoji2's MetadataRepo): its codepoint trie. */
class EmojiMetadataRepo(val rootNode: MetadataNode = MetadataNode(1024))
