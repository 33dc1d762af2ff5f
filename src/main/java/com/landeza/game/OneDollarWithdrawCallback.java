package com.landeza.game;

import com.landeza.admodule.AdManager;
import com.landeza.network.response.BaseBean;
import com.landeza.ui.widget.OneDollarDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class OneDollarWithdrawCallback implements Callback<BaseBean<Object>> {
    OneDollarWithdrawCallback(int carLevel, int coinNum) {
        this.carLevel = carLevel;
        this.coinNum = coinNum;
    }

    final int carLevel;
    final int coinNum;

    @Override
    public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
        // data must unbox as a Double. 1.0 or more gives true and e.g. 0.5 gives false. Only that
        // flag differs between the two dialogs. An answer without a body or data shows no dialog.
        if (response.body() == null || response.body().getData() == null) {
            return;
        }
        if ((double) response.body().getData() >= 1.0) {
            new OneDollarDialog(AdManager.getCurrentActivity(), carLevel, true, coinNum).show();
        } else {
            new OneDollarDialog(AdManager.getCurrentActivity(), carLevel, false, coinNum).show();
        }
    }

    @Override
    public void onFailure(Call<BaseBean<Object>> call, Throwable t) {

    }
}
