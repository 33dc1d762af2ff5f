package org.cocos2dx.lib;

import java.io.File;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.cocos2dx.okhttp3.Call;

/**
 * Stand-in for the engine's download task: a file download resumes from its temp file when the
 * host answers range requests; t receives the response.
 */
class s implements Runnable {
    final String a;
    String b;
    File c;
    File d;
    long e;
    final String f;
    final String[] g;
    final Cocos2dxDownloader h;
    final int j;

    s(Cocos2dxDownloader downloader, int id, String url, String path, String[] header) {
        h = downloader;
        j = id;
        a = url;
        f = path;
        g = header;
    }

    @Override
    public void run() {
        Request.Builder request = new Request.Builder().url(a);
        if (f.length() > 0) {
            b = HttpUrl.get(a).host();
            d = new File(f);
            c = new File(f + h.tempSuffix);
            c.getAbsoluteFile().getParentFile().mkdirs();
            e = c.length();
            if (e > 0 && Boolean.TRUE.equals(Cocos2dxDownloader._resumingSupport.get(b))) {
                request.header("RANGE", "bytes=" + e + "-");
            } else {
                c.delete();
                e = 0;
            }
        }
        for (int i = 0; g != null && i + 1 < g.length; i += 2) request.header(g[i], g[i + 1]);
        new Call(h.client.newCall(request.build())).enqueue(new t(this));
    }
}
