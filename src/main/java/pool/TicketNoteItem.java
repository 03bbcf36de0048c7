package pool;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable.Type;

import app.dispatch.TaggedDispatcher;

/**
 * A row of the ConstraintLayout solver copy: {@code variable = constantValue + sum(terms)}.
 * {@link GoalRow} is its goal form; {@link SolverVariable} keeps the rows using it as clients.
 */
public class TicketNoteItem {

    /** The solver's shared pools the row was taken from. */
    public final TaggedDispatcher cache;
    /** The row's pivot; null for a goal row. */
    public SolverVariable variable;
    public float constantValue;
    public final RowVariables rowVariables = new RowVariables();

    public TicketNoteItem(TaggedDispatcher cache) {
        this.cache = cache;
    }

    public boolean isEmpty() {
        return this.variable == null && this.constantValue == 0 && this.rowVariables.getCurrentSize() == 0;
    }

    /**
     * Substitutes the definition of {@code definition.variable} for it in this row: its terms
     * and constant, scaled by the coefficient the variable had here.
     */
    public void updateFromRow(LinearSystem system, TicketNoteItem definition, boolean removeFromDefinition) {
        float value = this.rowVariables.remove(definition.variable, this, removeFromDefinition);
        if (value == 0) {
            return;
        }
        RowVariables terms = definition.rowVariables;
        for (int i = 0; i < terms.getCurrentSize(); i++) {
            this.rowVariables.add(terms.getVariable(i), terms.getVariableValue(i) * value, this, removeFromDefinition);
        }
        this.constantValue += definition.constantValue * value;
    }

    /** Replaces a variable that has its final value by that value. */
    public void updateFromFinalVariable(LinearSystem system, SolverVariable variable, boolean removeFromDefinition) {
        if (!variable.hasComputedValue) {
            return;
        }
        float value = this.rowVariables.remove(variable, this, removeFromDefinition);
        this.constantValue += variable.computedValue * value;
    }

    /**
     * The unrestricted term with the most negative coefficient that is not marked, null when
     * there is none.
     */
    public SolverVariable pickCandidate(boolean[] markers) {
        SolverVariable candidate = null;
        float lowest = 0;
        for (int i = 0; i < this.rowVariables.getCurrentSize(); i++) {
            SolverVariable v = this.rowVariables.getVariable(i);
            float amount = this.rowVariables.getVariableValue(i);
            if (amount < lowest && v.type == Type.UNRESTRICTED && (markers == null || !markers[v.id])) {
                lowest = amount;
                candidate = v;
            }
        }
        return candidate;
    }
}
