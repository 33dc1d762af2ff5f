/*
 * Finishes straightLogin. On server code 200 it stores the user id, master id and balance in
 * SPUtils, then sends the whole data object as JSON to the game under wxLoginCallBack.
 */
package com.landeza.game;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.landeza.bean.LoginBean;
import com.landeza.network.response.BaseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class LoginCallback implements Callback<BaseBean<LoginBean>> {
    @Override
    public void onResponse(Call<BaseBean<LoginBean>> call, Response<BaseBean<LoginBean>> response) {
        try {
            // Non-200 replies and a missing body end without a callback to the game.
            if (response.body() != null && response.body().getCode() == 200) {
                int userId = response.body().getData().getUser().getId();
                com.orhanobut.logger.Logger.d("userId" + userId);
                // upGold reads this USER_ID when submitting a withdraw.
                SPUtils.getInstance().put("USER_ID", userId);
                int masterId = response.body().getData().getUser().getMasterId();
                SPUtils.getInstance().put("MASTER_ID", masterId);
                int userAmount = response.body().getData().getUserAmount();
                SPUtils.getInstance().put("USER_AMOUNT", userAmount);
                GameCommunicateComp.finishTaskCallBack(new Gson().toJson(response.body().getData()), GameCommunicateComp.wxLoginCallBack);
            }
        } catch (Exception e) {
            // Any exception, such as missing user data, clears the stored cookie, so the next
            // checkCookieValid sends an empty one.
            SPUtils.getInstance().put("COOKIE", "");
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<BaseBean<LoginBean>> call, Throwable t) {
        com.orhanobut.logger.Logger.d(t.getMessage());
    }
}
