/*
 * A base for parse handlers whose role is told by type: being a ContainerHandler or
 * TerminalHandler decides isContainer, accepts and isTerminal. The hooks for text, closing and
 * inlines do nothing unless a subclass overrides them.
 */
package app.text;

import app.tasks2.Block;

import blocks.TerminalHandler;

import parsing.ContainerHandler;
import parsing.InlineProcessor;
import parsing.StepHandler;

public abstract class TextActionHandler {
    public void appendText(CharSequence text) {
    }

    /**
     * The block itself is not inspected; a container accepts any block.
     */
    public boolean accepts(final Block task) {
        return this instanceof ContainerHandler;
    }

    public boolean isTerminal() {
        return this instanceof TerminalHandler;
    }

    public void close() {
    }

    public boolean isContainer() {
        return this instanceof ContainerHandler;
    }

    public void processInlines(InlineProcessor processor) {
    }

    public abstract Block createState();

    public abstract StepHandler createHandler(final EditableState editableState);
}
