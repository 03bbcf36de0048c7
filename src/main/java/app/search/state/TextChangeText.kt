package app.search.state

import app.text.TextChange

/** The field's text after the change, as SearchFragmentAction reads it. */
internal val TextChange.text: CharSequence?
    get() = editable
