/*
 * Abstract Block carrying a tight flag shared by every list subclass.
 */
package app.tasks2;

public abstract class ListBlock extends Block {
    public boolean tight;
}
