package app.ui.quantity

import C0.f_2
import C0.k
import app.util2.ButtonComposable
import sf.a_2
import sf.d_2

class QuantityButtonContent(private val enabled: Boolean, private val selected: Boolean, private val onClick: a_2<Any?>, private val changedFlags: Int) : d_2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val c = p1 as f_2
        // The lowest bit of changedFlags is forced on before forwarding, so 4 becomes 5.
        ButtonComposable.content(enabled, selected, onClick, c, k.L(changedFlags or 1))
        return Unit
    }
}
