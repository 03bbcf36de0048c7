package http;

import calls.ServiceCallInfo;

import java.io.IOException;

import app.buffer.ByteSink;
import app.buffer.ByteSource;

import responses.ResponseBuilder;
import responses.ServiceResponse;

/** Transmits a single HTTP request and a response pair. */
public interface Exchange {

  /**
   * A response body can only be opened after its response headers were read.
   */
  ByteSource openResponseBody(ServiceResponse response);

  /**
   * contentLength is the declared size of the request body.
   */
  ByteSink createRequestBody(ServiceCallInfo request, long contentLength);

  void writeRequestHeaders(ServiceCallInfo request) throws IOException;

  ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;

  void cancel();

  void finishRequest();

  void flushRequest();

  long reportedContentLength(ServiceResponse response);

  okhttp3.internal.connection.a_2 connection();
}
