/*
 * Answers the cookie check sent by checkCookieValid. On server code 200, the data, cast to String,
 * is passed to the game under cookieValidCallBack.
 */
package com.landeza.game;

import com.landeza.network.response.BaseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class CookieCheckCallback implements Callback<BaseBean<Object>> {
    @Override
    public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
        try {
            // A null body or non-String data throws here. The catch prints it, and the game gets
            // no callback.
            if (response.body().getCode() == 200) {
                GameCommunicateComp.finishTaskCallBack((String) response.body().getData(), GameCommunicateComp.cookieValidCallBack);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<BaseBean<Object>> call, Throwable t) {

    }
}
