/*
 * Retrofit endpoints for the invite feature, each returning the raw ResponseBody for the caller to
 * parse. The red packet id goes into the path, and the master id is sent as a query parameter.
 */
package com.landeza.sharemodule.c;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    @GET("user/master/index")
    Call<ResponseBody> getInviteInfo();

    @HTTP(method = "GET", path = "user/master/redPicket/get/{id}", hasBody = false)
    Call<ResponseBody> receiveRedPacket(@Path("id") int id);

    @GET("user/masterId/add")
    Call<ResponseBody> bindMaster(@Query("masterId") String masterId);



}
