/*
 * Holds a goal row for a linear solver as a list of variables, each carrying nine coefficients in
 * SolverVariable.coefficients that are compared from index 8 down. updateFromRow substitutes a
 * definition row for its pivot variable, adding to, dropping or overwriting coefficients, and
 * pickCandidate then chooses a variable from what remains. Both methods, and toString, reach
 * variables through the shared system cursor: setPrimary stores a variable and getPrimary reads it
 * back, so system must be set before any of them runs.
 */
package pool;

import alerts3.RemoteConfigDelegate;

import app.dispatch.TaggedDispatcher;
import androidx.constraintlayout.core.LinearSystem;

import java.util.Arrays;

public final class GoalRow extends TicketNoteItem {

    public SolverVariable[] variables;
    public SolverVariable[] sortedVariables;
    public int size;
    public RemoteConfigDelegate system;

    public GoalRow(TaggedDispatcher connector) {
        super(connector);
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final void updateFromRow(LinearSystem system, TicketNoteItem definition, boolean removeFromDefinition) {
        SolverVariable pivotCandidate = definition.variable;
        // A definition without a pivot variable leaves the goal unchanged.
        if (pivotCandidate == null) {
            return;
        }
        RowVariables variables = definition.rowVariables;
        int currentSize = variables.getCurrentSize();
        for (int i = 0; i < currentSize; i++) {
            SolverVariable v = variables.getVariable(i);
            float amount = variables.getVariableValue(i);
            RemoteConfigDelegate pc = this.system;
            pc.setPrimary(v);
            // A variable already in the goal gets the pivot's coefficients, scaled by amount,
            // added to its own; for example, -1 plus pivot 2 times amount 0.5 gives 0, which then
            // snaps to zero.
            if (v.inGoal) {
                // Add the pivot's coefficients; drop the variable once all of them become zero
                boolean inGoal = true;
                for (int j = 0; j < 9; j++) {
                    ((SolverVariable) pc.getPrimary()).coefficients[j] += pivotCandidate.coefficients[j] * amount;
                    if (Math.abs(((SolverVariable) pc.getPrimary()).coefficients[j]) < 1E-4f) {
                        ((SolverVariable) pc.getPrimary()).coefficients[j] = 0;
                    } else {
                        inGoal = false;
                    }
                }
                // The variable is removed through the row held as the cursor's secondary.
                if (inGoal) {
                    ((GoalRow) pc.getSecondary()).removeVariable((SolverVariable) pc.getPrimary());
                }
            } else {
                // A new variable takes the scaled pivot coefficients outright, replacing whatever
                // its array held, and is then added to the goal.
                for (int j = 0; j < 9; j++) {
                    if (pivotCandidate.coefficients[j] != 0) {
                        ((SolverVariable) pc.getPrimary()).coefficients[j] = pivotCandidate.coefficients[j] * amount;
                        if (Math.abs(((SolverVariable) pc.getPrimary()).coefficients[j]) < 1E-4f) {
                            ((SolverVariable) pc.getPrimary()).coefficients[j] = 0;
                        }
                    } else {
                        ((SolverVariable) pc.getPrimary()).coefficients[j] = 0;
                    }
                }
                this.addVariable(v);
            }
            // This runs once per entry of the definition row, so the scaled constant is added
            // currentSize times.
            this.constantValue += definition.constantValue * amount;
        }
        this.removeVariable(pivotCandidate);
    }

    public final void addVariable(SolverVariable v) {
        // Full arrays double; sortedVariables is copied from the already doubled variables, so it
        // stays at least as long.
        if (this.size + 1 > this.variables.length) {
            this.variables = Arrays.copyOf(this.variables, this.variables.length * 2);
            this.sortedVariables = Arrays.copyOf(this.variables, this.variables.length * 2);
        }
        this.variables[this.size] = v;
        this.size += 1;
        // Sorting runs only when the new id is lower than the previous last one, so adding ids in
        // increasing order, such as 2, 5, 7, never sorts.
        if (this.size > 1 && this.variables[this.size - 2].id > v.id) {
            for (int i = 0; i < this.size; i++) {
                this.sortedVariables[i] = this.variables[i];
            }
            Arrays.sort(this.sortedVariables, 0, this.size, new MapRenderer(0));
            for (int i = 0; i < this.size; i++) {
                this.variables[i] = this.sortedVariables[i];
            }
        }
        v.inGoal = true;
        // Registers this row with the variable; a row that is already registered is not added
        // twice.
        v.addClient(this);
    }

    public final void removeVariable(SolverVariable v) {
        for (int i = 0; i < this.size; i++) {
            if (this.variables[i] == v) {
                while (i < this.size - 1) {
                    this.variables[i] = this.variables[i + 1];
                    i++;
                }
                this.size -= 1;
                v.inGoal = false;
                return;
            }
        }
    }

    @Override
    public String toString() {
        String s0 = " goal -> (" + this.constantValue + ") : ";
        for (int i = 0; i < this.size; i++) {
            SolverVariable v = this.variables[i];
            RemoteConfigDelegate pc = this.system;
            pc.setPrimary(v);
            s0 += pc + " ";
        }
        return s0;
    }

    /**
     * Picks the unmarked variable whose coefficients, compared from the highest
     * strength down, are the smallest and first non-zero one is negative.
     */
    @Override
    public final SolverVariable pickCandidate(boolean[] markers) {
        int artificialIndex = -1;
        for (int i = 0; i < this.size; i++) {
            SolverVariable candidate = this.variables[i];
            // markers is indexed by id, so it must be longer than every id in the row; marked
            // variables are skipped.
            if (markers[candidate.id]) {
                continue;
            }
            RemoteConfigDelegate pc = this.system;
            pc.setPrimary(candidate);
            if (artificialIndex == -1) {
                // Until a best is found, a variable qualifies when its highest non-zero
                // coefficient is negative; a positive one, or all zeros, rules it out.
                for (int k = 8; k >= 0; k--) {
                    float a1 = ((SolverVariable) pc.getPrimary()).coefficients[k];
                    if (a1 > 0) {
                        break;
                    }
                    if (a1 < 0) {
                        artificialIndex = i;
                        break;
                    }
                }
            } else {
                SolverVariable pivot = this.variables[artificialIndex];
                // Later variables are compared with the best from index 8 down, at the first
                // coefficient that differs; best -1 against candidate -3 at index 8 makes the
                // candidate the new best.
                for (int k = 8; k >= 0; k--) {
                    float a1 = pivot.coefficients[k];
                    float a0 = ((SolverVariable) pc.getPrimary()).coefficients[k];
                    if (a0 == a1) {
                        continue;
                    }
                    if (a0 < a1) {
                        artificialIndex = i;
                    }
                    break;
                }
            }
        }
        if (artificialIndex == -1) {
            return null;
        }
        return this.variables[artificialIndex];
    }
}
