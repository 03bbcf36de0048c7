package pem;

import j$.io.BufferedReaderRetargetInterface;
import j$.io.DesugarBufferedReader;
import j$.util.stream.Stream$Wrapper;

import java.io.BufferedReader;
import java.io.Reader;
import java.util.stream.Stream;

public abstract class RetargetedBufferedReader extends BufferedReader implements BufferedReaderRetargetInterface
{
    /**
     * Converts the desugared stream into a java.util.stream.Stream, so both stream types yield the
     * same lines.
     */
    public Stream lines() {
        return Stream$Wrapper.convert(lines_2());
    }

    /**
     * Lines come from DesugarBufferedReader reading this reader.
     */
    public j$.util.stream.Stream lines_2() {
        return DesugarBufferedReader.lines(this);
    }

    public RetargetedBufferedReader(Reader reader) {
        super(reader);
    }
}
