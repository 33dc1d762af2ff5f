/*
 * Tells the caller whether an info-stream ad rendered or failed to load.
 */
package com.landeza.admodule.ad.infostream;

public interface InfoStreamCallback {
    void onAdRendered(); //广告渲染成功
    void onAdLoadFailed();  //广告加载失败
}
