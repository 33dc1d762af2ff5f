/*
 * Receives the withdraw submission made by upGold. Both handlers are empty, so success, server
 * errors and network failures are all discarded.
 */
package com.landeza.game;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class IgnoreResponseCallback implements Callback<ResponseBody> {
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

    }
}
