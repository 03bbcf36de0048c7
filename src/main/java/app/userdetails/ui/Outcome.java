/*
 * Abstract base with no members, extended by Idle, Loading, Completed and Failure.
 */
package app.userdetails.ui;

public abstract class Outcome {
}
