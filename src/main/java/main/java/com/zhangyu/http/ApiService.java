/*
 * Declares the Retrofit endpoints behind login, the home and master screens, withdrawals, the
 * watercourse records and user field updates. Most are GET requests carrying their arguments as
 * query parameters, and two are form-encoded POSTs. Calls typed with BaseBean are converted by the
 * Retrofit instance's converter, while ResponseBody calls return the raw body for the caller to
 * parse and close.
 */
package main.java.com.zhangyu.http;

import com.landeza.bean.HomeBean;
import com.landeza.bean.LoginBean;
import com.landeza.bean.SaltBean;
import com.landeza.network.response.BaseBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints. The paths are relative, so they resolve against the base URL of the Retrofit
 * instance.
 */
public interface ApiService {
    /**
     * All six values, including sign and validCode, travel in the URL query string, not in a body.
     */
    @GET("user/login")
    Call<BaseBean<LoginBean>> login(@Query("sign") String sign, @Query("userInfo") String userInfo, @Query("method") int method, @Query("timeStamp") String timeStamp, @Query("validCode") String validCode, @Query("masterId") String masterId);

    @GET("user/door")
    Call<BaseBean<HomeBean>> getHome();

    /**
     * The raw ResponseBody is not converted here, so the caller must read and close it.
     */
    @GET("user/master/index")
    Call<ResponseBody> getMasterIndex();

    @GET("user/withdraw/page")
    Call<ResponseBody> getWithdrawPage(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * The server sees the keys a1 and a2; renaming the Java parameters leaves the request
     * unchanged.
     */
    @GET("user/withdraw/salt")
    Call<BaseBean<SaltBean>> getWithdrawSalt(@Query("a1") String resolution, @Query("a2") String position);

    @GET("user/validPrentice")
    Call<BaseBean<Object>> isPrenticeValid();

    @GET("user/masterId/add")
    Call<BaseBean<Object>> addMasterId(@Query("masterId") String masterId);

    /**
     * address is sent under the key imei2 and channelId under channel.
     */
    @GET("user/addField")
    Call<BaseBean<Object>> addField(@Query("imei2") String address, @Query("channel") String channelId);

    @GET("user/updateLevel")
    Call<BaseBean<Object>> updateLevel();

    @GET("user/weixinId/add")
    Call<BaseBean<Object>> addWeixinId(@Query("weixinId") String weixinId);

    /**
     * The cookie value is sent as a query parameter named cookie, not as a Cookie header.
     */
    @GET("user/validSession")
    Call<BaseBean<Object>> isSessionValid(@Query("cookie") String cookie);

    @GET("user/watercourse/page")
    Call<ResponseBody> getWatercourse(@Query("page") int page, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("user/watercourse/add")
    Call<ResponseBody> addWatercourse(@Field("uid") int uid, @Field("amount") String amount, @Field("type") long type, @Field("remake") String remake, @Field("sign") String sign, @Field("time") long time);

    /**
     * With hasBody false this acts as a plain GET; {id} is filled from the int, so id 7 requests
     * user/master/redPicket/get/7.
     */
    @HTTP(method = "GET", path = "user/master/redPicket/get/{id}", hasBody = false)
    Call<ResponseBody> getRedPacket(@Path("id") int id);

    @GET("user/withdraw/isFirst")
    Call<BaseBean<Object>> checkFirstWithdraw();

    /**
     * withdrawType is sent under the key code. The double amount is sent as its string form, so 10
     * becomes "10.0".
     */
    @FormUrlEncoded
    @POST("user/withdraw/add")
    Call<ResponseBody> addWithdraw(@Field("amount") double amount, @Field("method") int method, @Field("code") int withdrawType, @Field("accountName") String accountName, @Field("account") String account, @Field("sign") String sign, @Field("timeStamp") String timeStamp, @Field("resolution") String resolution, @Field("position") String position);
}
