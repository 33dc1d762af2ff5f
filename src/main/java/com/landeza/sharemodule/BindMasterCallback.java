/*
 * Handles the reply to a bind request from BindMasterActivity. A JSON code from 200 to 299 posts a
 * type 13 InviteFriendEvent, which an open InviteActivity uses to hide its bind entry, and then
 * finishes BindMasterActivity on the UI thread. Other codes show the server's msg. A body with no
 * code key, an unparsable body or a network failure shows a generic failure toast.
 */
package com.landeza.sharemodule;

import android.widget.Toast;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BindMasterCallback implements Callback<ResponseBody> {
    final BindMasterActivity activity;

    BindMasterCallback(BindMasterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {

            // For a non-2xx HTTP status Retrofit returns a null body, and the resulting exception
            // is handled by the catch below.
            String body = response.body().string();
            DebugLog.log("Bind Mater 结果 为" + body);


            JSONObject jsonObject = new JSONObject(body);

            if (jsonObject.has("code")) {
                if (jsonObject.getInt("code") >= 200 && jsonObject.getInt("code") < 300) {
                    EventBus.getDefault().post(new InviteFriendEvent(13, ""));
                    activity.runOnUiThread(new FinishRunnable(this));

                } else {
                    Toast.makeText(activity, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
            }


        } catch (Exception e) {
            Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
            DebugLog.log("结果 为11" + e);
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        DebugLog.log("结果 为" + t);
        Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
    }
}
