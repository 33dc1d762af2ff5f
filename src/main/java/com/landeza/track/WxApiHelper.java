/*
 * Creates an IWXAPI handle for WX_APP, registers the app, and keeps the handle in a static field.
 * It also registers a receiver that re-registers on the refresh broadcast. getWxApi builds the
 * handle on first use from the application context.
 */
package com.landeza.track;

import android.content.Context;
import android.content.IntentFilter;

import com.nczy.bumpa.vivo.wxapi.BroadcastHelper;
import com.landeza.app.MyApplication;

public class WxApiHelper {

    static com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
    public static final String WX_APP = "YOUR_WX_APP_ID";
    public static void registerWx(Context context) {
        wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, WX_APP,true);
        wxApi.registerApp(WX_APP);
        BroadcastHelper.registerReceiver(new WxRegisterReceiver(),new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public static com.tencent.mm.opensdk.openapi.IWXAPI getWxApi(){
        if(wxApi == null){
            registerWx( MyApplication.getContext());
        }
        return wxApi;
    }




}
