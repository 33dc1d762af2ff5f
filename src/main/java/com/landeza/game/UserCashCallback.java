/*
 * Handles the home request from getUserCash. The account balance string is cached as MONEY_AMOUNT
 * and wrapped in a one-key map sent to the game as goldAmountCallBack.
 */
package com.landeza.game;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.landeza.bean.HomeBean;
import com.landeza.network.response.BaseBean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class UserCashCallback implements Callback<BaseBean<HomeBean>> {
    @Override
    public void onResponse(Call<BaseBean<HomeBean>> call, Response<BaseBean<HomeBean>> response) {
        try {
            assert response.body() != null;
            String accountBalance = response.body().getData().getUser().getAccountBalance();
            SPUtils.getInstance().put("MONEY_AMOUNT", accountBalance);
            Map<String, String> map = new HashMap<>();
            // For example, a balance of "3.5" becomes {"userCash":"3.5"}.
            map.put("userCash", accountBalance);
            GameCommunicateComp.finishTaskCallBack(new Gson().toJson(map), GameCommunicateComp.goldAmountCallBack);
        } catch (Exception e) {
            // A missing body or user throws before this; nothing is stored or sent.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<BaseBean<HomeBean>> call, Throwable t) {

    }
}
