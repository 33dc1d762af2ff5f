/*
 * Handles the reply to the bind request sent from InviteActivity's code field. A JSON code from
 * 200 to 299 posts a type 13 InviteFriendEvent and then finishes InviteActivity on the UI thread.
 * Any other code shows the server's msg. A body with no code key, a parse error or a network
 * failure shows a generic failure toast.
 */
package com.landeza.sharemodule;

import android.widget.Toast;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BindCodeCallback implements Callback<ResponseBody> {
    final BindCodeClickListener parent;

    BindCodeCallback(BindCodeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {

            // Retrofit returns a null body() for a non-2xx HTTP status, so that case ends in the
            // catch below and shows the failure toast.
            String body = response.body().string();
            DebugLog.log("Bind Mater 结果 为" + body);

            JSONObject jsonObject = new JSONObject(body);

            if (jsonObject.has("code")) {
                if (jsonObject.getInt("code") >= 200 && jsonObject.getInt("code") < 300) {
                    EventBus.getDefault().post(new InviteFriendEvent(13, ""));
                    parent.activity.runOnUiThread(new BindCodeFinishRunnable(this));
                } else {
                    Toast.makeText(parent.activity, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(parent.activity, "提交失败", Toast.LENGTH_SHORT).show();
            }


        } catch (Exception e) {
            Toast.makeText(parent.activity, "提交失败", Toast.LENGTH_SHORT).show();
            DebugLog.log("结果 为11" + e);
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        DebugLog.log("结果 为" + t);
        Toast.makeText(parent.activity, "提交失败", Toast.LENGTH_SHORT).show();
    }
}
