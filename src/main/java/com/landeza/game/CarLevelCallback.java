/*
 * Handles the refresh request sent by upDateCarLevel. Both handlers are empty, so the result
 * reaches neither the game nor local storage.
 */
package com.landeza.game;

import com.landeza.network.response.BaseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class CarLevelCallback implements Callback<BaseBean<Object>> {
    @Override
    public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {

    }

    @Override
    public void onFailure(Call<BaseBean<Object>> call, Throwable t) {

    }
}
