package com.landeza.game;

import com.landeza.network.response.BaseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ValidUserCallback implements Callback<BaseBean<Object>> {
    @Override
    public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
        // The data field is read as a double, so 1.0 reaches the game as "1.0". A failure, or an
        // answer without a body or data, sends nothing back.
        if (response.body() != null && response.body().getData() != null) {
            GameCommunicateComp.finishTaskCallBack(String.valueOf((double) response.body().getData()), GameCommunicateComp.validUserCallBack);
        }
    }

    @Override
    public void onFailure(Call<BaseBean<Object>> call, Throwable t) {

    }
}
