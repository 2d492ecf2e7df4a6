/*
 * Declares the Retrofit HTTP endpoints the app calls, each returning a Deferred of a retrofit2
 * Response, so callers await it in a coroutine and check the status themselves. Two multipart
 * POSTs send one part to the same relative path and differ only in the type the body is parsed
 * into. Two form-encoded POSTs send their named fields, and calls with absolute URLs bypass the
 * Retrofit base URL.
 */
package network;

import kotlin.Unit;

import kotlinx.coroutines.Deferred;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import ixvelio.app.valvotec.data.BackgroundResponse;
import ixvelio.app.valvotec.network.model.IpInfoModel;
import ixvelio.app.valvotec.network.model.RemoveBackgroundResponse;
import ixvelio.app.valvotec.network.model.RmbgResponse;

public interface MethodCall {
    /**
     * Both multipart methods post one part to api/rmbg/v1 and differ only in the model parsed from
     * the response.
     */
    @Multipart
    @POST("api/rmbg/v1")
    Deferred<Response<RmbgResponse>> requestRmbg(@Part MultipartBody.Part body);

    @Multipart
    @POST("api/rmbg/v1")
    Deferred<Response<RemoveBackgroundResponse>> requestRemoveBackground(@Part MultipartBody.Part body);

    /**
     * An absolute URL, so Retrofit ignores the base URL for this call.
     */
    @GET("https://assets.photoapp.example/removebg/backgrounds.json")
    Deferred<Response<BackgroundResponse>> getBackgrounds();

    @FormUrlEncoded
    @POST("https://api.appbackend.example/api/apps/register_token.php")
    Deferred<Response<Unit>> registerToken(
            @Field("deviceID") String deviceID,
            @Field("token_id") String token_id,
            @Field("code") String code,
            @Field("package") String packageName,
            @Field("os_version") String os_version,
            @Field("version") String version,
            @Field("phone_name") String phone_name,
            @Field("country") String country,
            @Field("referrer") String referrer,
            @Field("install_from_store") boolean install_from_store);

    /**
     * The long current_time and int extend are sent as their decimal text; Unit as the body type
     * gives callers no model back, only status and headers.
     */
    @FormUrlEncoded
    @POST("https://api.appbackend.example/api/apps/transaction.php")
    Deferred<Response<Unit>> postTransaction(
            @Field("deviceID") String deviceID,
            @Field("os") String os,
            @Field("sub_id") String sub_id,
            @Field("country") String country,
            @Field("current_time") long current_time,
            @Field("phone_name") String phone_name,
            @Field("os_version") String os_version,
            @Field("version") String version,
            @Field("extend") int extend,
            @Field("signature") String signature);

    /**
     * Queries the public ipinfo.io JSON endpoint, parsed into IpInfoModel.
     */
    @GET("https://ipinfo.io/json")
    Deferred<Response<IpInfoModel>> getIpInfo();
}
