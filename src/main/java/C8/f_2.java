/*
 * Contract for building a g_2 from one data object and its request options.
 */
package C8;

import coil.request.Options;

public interface f_2
{
    g_2 a(Object data, Options options);
}
