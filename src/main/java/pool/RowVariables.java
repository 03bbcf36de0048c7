package pool;

import java.util.Arrays;

/**
 * The terms of a solver row: each variable with its coefficient, in insertion order. Coefficients
 * within 1E-3 of zero are dropped, as the row copy of the ConstraintLayout solver does.
 */
public final class RowVariables {

    private static final float EPSILON = 0.001f;

    private SolverVariable[] variables = new SolverVariable[8];
    private float[] values = new float[8];
    private int size;

    public int getCurrentSize() {
        return this.size;
    }

    public SolverVariable getVariable(int index) {
        return this.variables[index];
    }

    public float getVariableValue(int index) {
        return this.values[index];
    }

    private int indexOf(SolverVariable v) {
        for (int i = 0; i < this.size; i++) {
            if (this.variables[i] == v) {
                return i;
            }
        }
        return -1;
    }

    /** The coefficient of the variable, 0 if it is not in the row. */
    public float get(SolverVariable v) {
        int i = indexOf(v);
        return i == -1 ? 0 : this.values[i];
    }

    /** Sets the coefficient of the variable; the row registers as one of its clients. */
    public void put(SolverVariable v, float value, TicketNoteItem row) {
        if (Math.abs(value) < EPSILON) {
            remove(v, row, true);
            return;
        }
        int i = indexOf(v);
        if (i != -1) {
            this.values[i] = value;
            return;
        }
        if (this.size == this.variables.length) {
            this.variables = Arrays.copyOf(this.variables, this.size * 2);
            this.values = Arrays.copyOf(this.values, this.size * 2);
        }
        this.variables[this.size] = v;
        this.values[this.size] = value;
        this.size++;
        v.usageCount++;
        v.addClient(row);
    }

    /** Adds to the coefficient of the variable (put when it is not in the row yet). */
    public void add(SolverVariable v, float value, TicketNoteItem row, boolean removeFromDefinition) {
        put(v, get(v) + value, row);
        if (removeFromDefinition && indexOf(v) == -1) {
            v.removeClient(row);
        }
    }

    /** Takes the variable out of the row; returns the coefficient it had. */
    public float remove(SolverVariable v, TicketNoteItem row, boolean removeFromDefinition) {
        int i = indexOf(v);
        if (i == -1) {
            return 0;
        }
        float value = this.values[i];
        System.arraycopy(this.variables, i + 1, this.variables, i, this.size - i - 1);
        System.arraycopy(this.values, i + 1, this.values, i, this.size - i - 1);
        this.size--;
        this.variables[this.size] = null;
        v.usageCount--;
        if (removeFromDefinition) {
            v.removeClient(row);
        }
        return value;
    }

    public void clear() {
        Arrays.fill(this.variables, 0, this.size, null);
        this.size = 0;
    }
}
