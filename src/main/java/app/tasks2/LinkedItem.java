package app.tasks2;

import app.compose.ComponentContainer;

/**
 * A node of the parsed markdown tree. Each node knows its owner (parent), its first and last
 * child ([lock]), and its siblings before ([listeners]) and after ([value]); the children of a
 * node are the chain that starts at its first child.
 */
public abstract class LinkedItem {
    public LinkedItem owner;
    public LinkedItem firstChild;
    public LinkedItem lock;
    public LinkedItem listeners;
    public LinkedItem value;

    public abstract void accept(ComponentContainer visitor);

    public LinkedItem getOwner() {
        return owner;
    }

    public void setOwner(LinkedItem owner) {
        this.owner = owner;
    }

    /**
     * Moves child to the end of this node's children, unlinking it from where it was first.
     */
    public void addChild(LinkedItem child) {
        child.unlink();
        child.setOwner(this);
        if (lock != null) {
            lock.value = child;
            child.listeners = lock;
            lock = child;
        } else {
            firstChild = child;
            lock = child;
        }
    }

    /**
     * Takes this node out of its owner and sibling chain; its own children stay with it.
     */
    public void unlink() {
        if (listeners != null) {
            listeners.value = value;
        } else if (owner != null) {
            owner.firstChild = value;
        }
        if (value != null) {
            value.listeners = listeners;
        } else if (owner != null) {
            owner.lock = listeners;
        }
        owner = null;
        value = null;
        listeners = null;
    }

    /** The node's own fields for toString; empty unless a node has some. */
    protected String describe() {
        return "";
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + describe() + "}";
    }
}
