/*
 * OkHttp callback for one download task that reports transport failures, rejects status codes
 * outside 200 to 206, and otherwise streams the body in 4096-byte chunks while reporting progress.
 * When f is non-empty the bytes go to the temporary file c, which then replaces the destination d;
 * otherwise they are collected in memory and passed to onFinish. It also records once per key b
 * whether the server supports resuming.
 */
package org.cocos2dx.lib;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.cocos2dx.okhttp3.Call;
import org.cocos2dx.okhttp3.Callback;
import org.cocos2dx.okhttp3.Response;

class t implements Callback {
    final s a;

    t(s task) {
        this.a = task;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A transport failure is reported with code 0, the exception text as the message and no
        // data, and the next task is not started.
        this.a.h.onFinish(this.a.j, 0, e.toString(), null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        InputStream in = null;
        FileOutputStream out = null;
        byte[] buffer = new byte[4096];
        try {
            // Only status codes 200 through 206 count as success; for example, a 404 closes the
            // body and reports -2 with the server's reason phrase.
            if (response.code() < 200 || response.code() > 206) {
                response.body().close();
                this.a.h.onFinish(this.a.j, -2, response.message(), null);
                return;
            }

            long contentLength = response.body().contentLength();
            // Resume support is recorded once for each b, on the first file download that gets a
            // response: a positive content length stores true, while an unknown length of -1 or
            // zero stores false.
            if (this.a.f.length() > 0 && !Cocos2dxDownloader._resumingSupport.containsKey(this.a.b)) {
                if (contentLength > 0L) {
                    Cocos2dxDownloader._resumingSupport.put(this.a.b, true);
                } else {
                    Cocos2dxDownloader._resumingSupport.put(this.a.b, false);
                }
            }

            // Progress counts up from e so the reported total includes bytes already on disk; with
            // e = 1000 and a first read of 4096 bytes, current becomes 5096.
            long current = this.a.e;
            in = response.body().byteStream();
            int read;
            if (this.a.f.length() > 0) {
                // Write into the temporary file, appending when some bytes were already downloaded
                if (this.a.e > 0L) {
                    out = new FileOutputStream(this.a.c, true);
                } else {
                    out = new FileOutputStream(this.a.c, false);
                }

                while ((read = in.read(buffer)) != -1) {
                    current += read;
                    out.write(buffer, 0, read);
                    this.a.h.onProgress(this.a.j, read, current, contentLength);
                }

                out.flush();
                String errorMessage = null;
                // The destination is replaced only if it can be deleted first; when the delete
                // fails, the temporary file stays where it is and the message is reported.
                if (this.a.d.exists()) {
                    if (!this.a.d.isDirectory()) {
                        if (!this.a.d.delete()) {
                            errorMessage = "Can't remove old file:" + this.a.d.getAbsolutePath();
                        } else {
                            this.a.c.renameTo(this.a.d);
                        }
                    }
                } else {
                    this.a.c.renameTo(this.a.d);
                }

                if (errorMessage == null) {
                    this.a.h.onFinish(this.a.j, 0, null, null);
                    this.a.h.runNextTaskIfExists();
                } else {
                    // A failed replacement still reports code 0, but with the message, and the
                    // next queued task is not started.
                    this.a.h.onFinish(this.a.j, 0, errorMessage, null);
                }
            } else {
                ByteArrayOutputStream content;
                // The buffer is presized to a positive content length, or to 4096 bytes when the
                // length is unknown.
                if (contentLength > 0L) {
                    content = new ByteArrayOutputStream((int)contentLength);
                } else {
                    content = new ByteArrayOutputStream(4096);
                }

                while ((read = in.read(buffer)) != -1) {
                    current += read;
                    content.write(buffer, 0, read);
                    this.a.h.onProgress(this.a.j, read, current, contentLength);
                }

                this.a.h.onFinish(this.a.j, 0, null, content.toByteArray());
                this.a.h.runNextTaskIfExists();
            }
        } catch (IOException e) {
            // Read or write errors report code 0 with the exception text and do not start the next
            // task.
            e.printStackTrace();
            this.a.h.onFinish(this.a.j, 0, e.toString(), null);
        } finally {
            // Streams are closed on every path; the early return for a bad status closes the body
            // itself. Close errors are only logged.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                Log.e("Cocos2dxDownloader", e.toString());
            }
        }
    }
}
