package blocks;

/** Marks a block handler whose block ends the document's block structure (TextActionHandler.isTerminal). */
public interface TerminalHandler {
}
