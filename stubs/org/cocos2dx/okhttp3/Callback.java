package org.cocos2dx.okhttp3;

import java.io.IOException;

/** Stand-in for the engine's repackaged OkHttp Callback (the served okhttp3 does the work). */
public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response) throws IOException;
}
