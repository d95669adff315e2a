/*
 * writeTo wraps the given sink in a ForwardingSink that adds up each write's byteCount, buffers
 * that sink, and lets the wrapped body write into the buffer. The counter sees the bytes only as
 * the buffer passes them down in chunks, so progress moves in steps, and the final flush pushes
 * the rest.
 */
package progress;

import java.io.IOException;

import app.net.ResponseCallback;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports the bytes written so far through onProgress(current, total).
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final ResponseCallback callback;

    public ProgressRequestBody(RequestBody requestBody, ResponseCallback callback) {
        this.requestBody = requestBody;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Computed once per write; it is -1 when the wrapped body does not know its length, and
        // onProgress receives it as is.
        final long total = contentLength();
        Sink counting = new ForwardingSink(sink) {
            // A fresh count for each writeTo, so a body written a second time starts again from 0.
            long written = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                callback.onProgress(written, total);
            }
        };
        BufferedSink bufferedSink = Okio.buffer(counting);
        requestBody.writeTo(bufferedSink);
        // Without the flush the last buffered bytes would not reach sink, and the last onProgress
        // call would not come.
        bufferedSink.flush();
    }
}
