/*
 * Represents one solver variable: an id, a nine-slot coefficient array used by goal rows, a
 * computed value, and a growable list of rows (clients) that refer to it. Once a value is known,
 * updateAllClients lets each client fold it in; removeAllClients instead has each client
 * substitute a defining row. Both empty the client list afterwards, and reset returns the object
 * to an unused state so it can be reused.
 */
package pool;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable.Type;

import java.util.Arrays;

/**
 * Represents a variable that can be used by the solver/optimizer
 */
public final class SolverVariable implements Comparable {

    public static final int MAX_STRENGTH = 9;
    public int id = -1;
    public int heapIndex = -1;
    public int usageCount = 0;
    public float computedValue;
    public boolean hasComputedValue = false;
    public final float[] positiveCoefficients = new float[MAX_STRENGTH];
    public final float[] coefficients = new float[MAX_STRENGTH];
    public Type type;

    public TicketNoteItem[] clients = new TicketNoteItem[16];
    public int clientCount = 0;
    public int clientCapacity = 0;
    public boolean inGoal;

    public SolverVariable(Type type) {
        this.type = type;
    }

    /**
     * Duplicates are found by identity and ignored; a full array doubles, starting from 16 slots.
     */
    public final void addClient(TicketNoteItem e) {
        for (int i = 0; i < this.clientCount; i++) {
            if (this.clients[i] == e) {
                return;
            }
        }
        if (this.clientCount >= this.clients.length) {
            this.clients = Arrays.copyOf(this.clients, this.clients.length * 2);
        }
        this.clients[this.clientCount] = e;
        this.clientCount = this.clientCount + 1;
    }

    /**
     * Later clients shift left to keep their order; a client that is not present leaves the list
     * unchanged.
     */
    public final void removeClient(TicketNoteItem e) {
        for (int i = 0; i < this.clientCount; i++) {
            if (this.clients[i] == e) {
                while (i < this.clientCount - 1) {
                    this.clients[i] = this.clients[i + 1];
                    i++;
                }
                this.clientCount = this.clientCount - 1;
                return;
            }
        }
    }

    /**
     * positiveCoefficients and the length of the clients array are left as they are; client slots
     * are nulled so that rows are no longer held.
     */
    public final void reset() {
        this.type = Type.UNKNOWN;
        this.usageCount = 0;
        this.id = -1;
        this.heapIndex = -1;
        this.computedValue = 0;
        this.hasComputedValue = false;
        for (int i = 0; i < this.clientCount; i++) {
            this.clients[i] = null;
        }
        this.clientCount = 0;
        this.clientCapacity = 0;
        this.inGoal = false;
        Arrays.fill(this.coefficients, 0);
    }

    @Override
    public int compareTo(Object o) {
        SolverVariable solverVariable = (SolverVariable) o;
        // Orders by id difference: ids 3 and 7 give -4, so the lower id sorts first.
        return this.id - solverVariable.id;
    }

    public final void updateAllClients(LinearSystem linearSystem, float value) {
        this.computedValue = value;
        this.hasComputedValue = true;
        // The loop covers the slots filled on entry, and the count is zeroed only after every
        // client has been told.
        int count = this.clientCount;
        this.heapIndex =  -1;
        for (int i = 0; i < count; i++) {
            this.clients[i].updateFromFinalVariable(linearSystem, this, false);
        }
        this.clientCount = 0;
    }

    public final void removeAllClients(LinearSystem linearSystem, TicketNoteItem row) {
        int count = this.clientCount;
        for (int i = 0; i < count; i++) {
            this.clients[i].updateFromRow(linearSystem, row, false);
        }
        this.clientCount = 0;
    }

    @Override
    public String toString() {
        return "" + this.id;
    }
}
