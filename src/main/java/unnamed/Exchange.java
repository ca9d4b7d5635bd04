/*
 * Runs one HTTP request/response exchange over a codec, wrapping the codec's request sink and
 * response source so that body completion and I/O failures report back to the owning call.
 * Failures while reading headers or opening the response body go through trackFailure, which sets
 * hasFailure and informs the codec's carrier; the exception is then rethrown. openDuplex turns the
 * exchange into raw two-way streams after checking the call's state under its lock. bodyComplete
 * is the shared completion path and forwards to the call's messageDone.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.ProtocolException;
import java.net.SocketException;

public final class Exchange {
    public final Object call;
    public final Object finder;
    public final Object codec;
    /**
     * Set by createRequestBody to the duplex flag it receives.
     */
    public boolean requestDone;
    /**
     * Set once any I/O failure passes through trackFailure.
     */
    public boolean hasFailure;

    public Exchange(Context call, String str, CharArrayBuilder finder, boolean requestDone, boolean hasFailure) {
        call.getClass();
        finder.getClass();
        this.call = call;
        this.finder = str;
        this.codec = finder;
        this.requestDone = requestDone;
        this.hasFailure = hasFailure;
    }

    /**
     * Bit 4 of i clears z2 and bit 8 clears z3, and z decides which messageDone flags each of them
     * feeds. Example: i = 4 and z = false give z2 false and z3 true, so messageDone receives true,
     * false, false, false and the exception.
     */
    public static IOException bodyComplete(Exchange exchange, boolean z, IOException iOException, int i) {
        boolean z2;
        boolean z3;
        if ((i & 4) != 0) {
            z2 = false;
        } else {
            z2 = true;
        }
        if ((i & 8) != 0) {
            z3 = false;
        } else {
            z3 = true;
        }
        // A non-null exception is recorded as a failure before completion is reported.
        if (iOException != null) {
            exchange.trackFailure(iOException);
        }
        if (z3) {
            CallEventListener listener = ((Http2Settings) exchange.call).eventListener;
            if (iOException != null) {
                listener.getClass();
            } else {
                listener.getClass();
            }
        }
        if (z2) {
            CallEventListener listener2 = ((Http2Settings) exchange.call).eventListener;
            if (iOException != null) {
                listener2.getClass();
            } else {
                listener2.getClass();
            }
        }
        return ((Http2Settings) exchange.call).messageDone(exchange, z3 && !z, z2 && !z, z2 && z, z3 && z, iOException);
    }

    public final RequestBodySink createRequestBody(HttpRequest request, boolean duplex) throws ProtocolException {
        request.getClass();
        // Records the duplex flag before the codec is asked for a sink.
        this.requestDone = duplex;
        HttpRequestBody requestBody = request.body;
        requestBody.getClass();
        // The body's declared length goes to both the codec sink and the wrapping RequestBodySink.
        long contentLength = requestBody.contentLength();
        ((Http2Settings) this.call).eventListener.getClass();
        ByteSink rawSink = ((HttpCodec) this.codec).createRequestBody(request, contentLength);
        return new RequestBodySink(this, rawSink, contentLength, false);
    }

    public final HttpConnection findConnection() {
        Object obj;
        // Returns the carrier only when it is an HttpConnection; any other carrier, or none,
        // reaches Utils.throwIllegalState.
        ExchangeCarrier connection = ((HttpCodec) this.codec).getCarrier();
        if (connection instanceof HttpConnection) {
            obj = connection;
        } else {
            obj = null;
        }
        HttpConnection connection2 = (HttpConnection) obj;
        if (connection2 != null) {
            return connection2;
        }
        Utils.throwIllegalState("no connection for CONNECT tunnels");
        return null;
    }

    public final HttpResponseBody openResponseBody(HttpResponse response) throws IOException {
        try {
            // The Content-Type header and the codec's reported length are passed, together with
            // the wrapped source, into the response body.
            String startId = HttpResponse.header(response, "Content-Type");
            long contentLength = ((HttpCodec) this.codec).reportedContentLength(response);
            ByteSource rawSource = ((HttpCodec) this.codec).openResponseBodySource(response);
            ResponseBodySource seekableSource = new ResponseBodySource(this, rawSource, contentLength, false);
            return new HttpResponseBody(startId, contentLength, new BufferedByteSource(seekableSource));
        } catch (IOException e) {
            ((Http2Settings) this.call).eventListener.getClass();
            // Any IOException raised while opening is recorded and then rethrown unchanged.
            trackFailure(e);
            throw e;
        }
    }

    public final ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException {
        try {
            ResponseBuilder headers = ((HttpCodec) this.codec).readResponseHeaders(expectContinue);
            // A null result is returned as is; a non-null builder is first linked to this
            // exchange.
            if (headers != null) {
                headers.exchange = this;
                return headers;
            }
            return headers;
        } catch (IOException e) {
            ((Http2Settings) this.call).eventListener.getClass();
            trackFailure(e);
            throw e;
        }
    }

    public final void trackFailure(IOException iOException) {
        this.hasFailure = true;
        ((HttpCodec) this.codec).getCarrier().trackFailure((Http2Settings) this.call, iOException);
    }

    public final ResourceHolder openDuplex() throws SocketException {
        Http2Settings http2Settings = (Http2Settings) this.call;
        // timeoutExited allows a single use: the call's timeout is exited once, and a later call
        // finds the flag set and reaches Utils.throwIllegalState.
        if (!http2Settings.timeoutExited) {
            http2Settings.timeoutExited = true;
            http2Settings.timeout.exit();
            // Under the call's lock, each failed precondition throws IllegalStateException. The
            // call must have an exchange, have neither body open, not be completed and still
            // expect more exchanges. After that, both bodies are marked open and no further
            // exchanges are expected.
            synchronized (http2Settings) {
                if (http2Settings.exchange == null) {
                    throw new IllegalStateException("Check failed.");
                } else if (http2Settings.requestBodyOpen || http2Settings.responseBodyOpen) {
                    throw new IllegalStateException("Check failed.");
                } else if (http2Settings.completed) {
                    throw new IllegalStateException("Check failed.");
                } else if (!http2Settings.expectMoreExchanges) {
                    throw new IllegalStateException("Check failed.");
                } else {
                    http2Settings.expectMoreExchanges = false;
                    http2Settings.requestBodyOpen = true;
                    http2Settings.responseBodyOpen = true;
                }
            }
            ExchangeCarrier carrier = ((HttpCodec) this.codec).getCarrier();
            carrier.getClass();
            HttpConnection connection = (HttpConnection) carrier;
            // A socket timeout of 0 means no timeout, so duplex reads can block without limit.
            connection.socket.setSoTimeout(0);
            connection.noNewExchanges();
            ResourceHolder streams = new ResourceHolder();
            HttpCodec codec = (HttpCodec) this.codec;
            // Both duplex streams get length -1 and true, where createRequestBody and
            // openResponseBody pass a real length and false.
            streams.primary = new RequestBodySink(this, codec.streams().sink(), -1L, true);
            streams.secondary = new ResponseBodySource(this, codec.streams().source(), -1L, true);
            return streams;
        }
        Utils.throwIllegalState("Check failed.");
        return null;
    }

    /**
     * Every method casts call to Http2Settings and codec to HttpCodec, so those are the types they
     * expect.
     */
    public Exchange(Http2Settings call, ExchangeFinder finder, HttpCodec codec) {
        finder.getClass();
        this.call = call;
        this.finder = finder;
        this.codec = codec;
    }
}
