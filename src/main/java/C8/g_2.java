/*
 * Single call that produces a result for a Kotlin continuation and may throw IOException.
 */
package C8;

public interface g_2
{
    Object a(kotlin.coroutines.Continuation continuation) throws java.io.IOException;
}
