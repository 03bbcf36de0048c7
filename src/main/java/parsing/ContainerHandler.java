package parsing;

/** Marks a block handler whose block can hold other blocks (TextActionHandler.isContainer, accepts). */
public interface ContainerHandler {
}
