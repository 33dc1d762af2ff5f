/*
 * Reads InviteActivity's invite code field and trims it, and an empty result is rejected with a
 * toast. Otherwise it logs the bindMaster URL and enqueues the call with a BindCodeCallback, which
 * reaches the activity through this listener.
 */
package com.landeza.sharemodule;

import android.view.View;
import android.widget.Toast;

import com.landeza.sharemodule.c.ApiClient;

import okhttp3.ResponseBody;

import retrofit2.Call;

class BindCodeClickListener implements View.OnClickListener {
    final InviteActivity activity;

    BindCodeClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String inviteCode = activity.inviteCodeInput.getText().toString().trim();
        if (inviteCode.equals("")) {
            Toast.makeText(activity, "邀请码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        Call<ResponseBody> call = ApiClient.getApiService().bindMaster(inviteCode);
        DebugLog.log("Bind Mater URL 为" + call.request().url().toString());
        call.enqueue(new BindCodeCallback(this));
    }

}
