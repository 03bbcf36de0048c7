package app.ui.bindings

import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ScreenBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton

// The search bar's views in its kind-5 ScreenBinding (built by SearchBarView), under the names
// the search bar states use.

val ScreenBinding.buttonSearchBarBack: FloatingActionButton
    get() = logo as FloatingActionButton

/** The button SearchBarView looks up as its clear button. */
val ScreenBinding.buttonSearchBarSearch: FloatingActionButton
    get() = badge as FloatingActionButton

val ScreenBinding.buttonSearchBarClose: FloatingActionButton
    get() = subtitle as FloatingActionButton

val ScreenBinding.constraintSearchBar: ConstraintLayout
    get() = root as ConstraintLayout

val ScreenBinding.editTextSearchBar: EditText
    get() = caption as EditText

val ScreenBinding.textSearchResult: TextView
    get() = title
