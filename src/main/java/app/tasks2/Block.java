/*
 * Base for block nodes: setOwner accepts only another Block and throws IllegalArgumentException
 * for inline nodes or null, which keeps the cast in getOwner valid.
 */
package app.tasks2;

public abstract class Block extends LinkedItem {
    @Override
    public final LinkedItem getOwner() {
        return (Block) owner;
    }

    @Override
    public final void setOwner(LinkedItem owner) {
        if (owner instanceof Block) {
            this.owner = owner;
            return;
        }
        throw new IllegalArgumentException("Parent of block must also be block (can not be inline)");
    }
}
