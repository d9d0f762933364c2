/*
 * Retrofit endpoint declarations, resolved against the base URL of whichever Retrofit instance
 * creates this interface. The five POST methods send a prebuilt RequestBody under JSON headers and
 * return the response as a String. The two GET methods return a GermQuery converted from JSON.
 */
package com.solradex.germvpn.httpmodule;

import com.solradex.germvpn.pojomodule.GermQuery;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GermHttpApi {


    /**
     * Bodies such as those from GermParamUtil's getGermNodeParam or getGermTunnelParam are sent
     * as-is.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("q5xrrw/f3j8d2")
    Call<String> getGermServer(@Body RequestBody requestBody);


    @GET("json")
    Call<GermQuery> getGermQuery();

    /**
     * Retrofit substitutes the ip argument into the path segment and URL-encodes it.
     */
    @GET("json/{ip}")
    Call<GermQuery> getGermQueryById(@Path("ip") String ip);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("unn7mn/3dmegc")
    Call<String> getGermAd(@Body RequestBody loadWebBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("zbl6v/6xb63")
    Call<String> sendGermEvent(@Body RequestBody sendEventBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("icst9r/l3rakd")
    Call<String> getGermTunnel(@Body RequestBody requestBody);



}
