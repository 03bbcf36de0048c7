/*
 * Declares the steps of one HTTP request/response exchange: writing request headers and body,
 * flushing and finishing the request, reading response headers and body, reporting content length,
 * cancelling, and exposing the underlying connection.
 */
package http;

import okhttp3.Request;

import java.io.IOException;

import okio.Sink;
import okio.Source;

import okhttp3.Response;
import calls.ServiceCallInfo;

/** Transmits a single HTTP request and a response pair. */
public interface Exchange {

  Source openResponseBody(Response response);

  Sink createRequestBody(Request request, long contentLength);

  void writeRequestHeaders(Request request) throws IOException;

  Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

  void cancel();

  void finishRequest();

  void flushRequest();

  long reportedContentLength(Response response);

  okhttp3.internal.connection.RealConnection connection();
}
