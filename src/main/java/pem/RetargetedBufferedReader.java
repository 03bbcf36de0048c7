/*
 * A BufferedReader whose lines goes through lines_2, which calls BufferedReader's own lines, so
 * overriding lines_2 changes what lines returns.
 */
package pem;


import java.io.BufferedReader;
import java.io.Reader;
import java.util.stream.Stream;

public abstract class RetargetedBufferedReader extends BufferedReader
{
    public Stream lines() {
        return lines_2();
    }

    public java.util.stream.Stream lines_2() {
        return super.lines();
    }

    public RetargetedBufferedReader(Reader reader) {
        super(reader);
    }
}
