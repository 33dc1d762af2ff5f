package com.nczy.bumpa.zqrs.wxapi;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.landeza.track.WxApiHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

public class WxHelper {

    /**
     * Shares the drawable as an image through WeChat. scene is SendMessageToWX.Req.WXSceneSession
     * (0, a chat) or WXSceneTimeline (1, Moments).
     */
    public static void shareToFriend(Context context, int scene, int drawable) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = new WXMediaMessage(new WXImageObject(BitmapFactory.decodeResource(context.getResources(), drawable)));
        req.scene = scene;
        WxApiHelper.getWxApi().sendReq(req);
    }
}
