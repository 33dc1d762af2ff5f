/*
 * Forwards the raw invite info body to InviteActivity as a type 1 event without parsing it, and
 * handleInviteResult does all the parsing. A null body from an HTTP error, a read error or a
 * network failure is only logged, so the screen keeps its placeholder or previous values.
 */
package com.landeza.sharemodule;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InviteListCallback implements Callback<ResponseBody> {
    final InviteActivity activity;

    InviteListCallback(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            String body = response.body().string();
            DebugLog.log("InviteFriend结果 为" + body);

            EventBus.getDefault().post(new InviteFriendEvent(1, body));
        } catch (Exception e) {
            DebugLog.log("InviteFriend结果 为11" + e);
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        DebugLog.log("InviteFriend结果 为" + t);
    }
}
