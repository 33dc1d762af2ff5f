/*
 * Handles the reply to a red packet claim, whose body must be JSON with both code and msg. A code
 * from 200 to 299 posts a type 11 InviteFriendEvent that carries the body, and InviteActivity then
 * shows the reward and reloads. Any other code toasts msg. A missing key, an unparsable body, a
 * null body from an HTTP error or a network failure all show the same fixed toast.
 */
package com.landeza.sharemodule;

import android.widget.Toast;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InviteCallback implements Callback<ResponseBody> {
    final InviteActivity activity;

    InviteCallback(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            String body = response.body().string();
            DebugLog.log("InviteFriend结果 为" + body);

            JSONObject jsonObject = new JSONObject(body);
            int code = jsonObject.getInt("code");
            String msg = jsonObject.getString("msg");
            if (code >= 200 && code < 300) {
                EventBus.getDefault().post(new InviteFriendEvent(11, body));
            } else {
                Toast.makeText(activity, "" + msg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            DebugLog.log("InviteFriend结果 为11" + e);
            Toast.makeText(activity, "领取条件不足或者连接中断", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        DebugLog.log("InviteFriend结果 为" + t);
        Toast.makeText(activity, "领取条件不足或者连接中断", Toast.LENGTH_SHORT).show();
    }
}
