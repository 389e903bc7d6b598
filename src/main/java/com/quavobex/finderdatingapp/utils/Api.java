/*
 * Builds a Retrofit client with Gson parsing and RxJava 2 Observables for two GET calls. One is a
 * VPN check sent to a full URL given by the caller; the other is the config request, resolved
 * against the base address.
 */
package com.quavobex.finderdatingapp.utils;

import com.quavobex.finderdatingapp.data.SplashData;
import com.xw.privatelib.data.VpnModel;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The remote config server and the VPN check. The config server's address is the setting
 * finder.config.url.
 */
public class Api {

    public interface ApiService {
        @GET
        Observable<VpnModel> checkVPN(@Url String url, @HeaderMap Map<String, String> headers);

        @GET("config")
        Observable<SplashData> getConfig(@Query("app") String app, @Query("ip") String ip,
                                         @Query("brand") String brand, @Query("model") String model);
    }

    public static ApiService getService() {
        // A new client is built on every call and the property is read at that moment, so setting
        // finder.config.url before a screen asks for the service is enough to redirect it.
        // Retrofit rejects a base URL that does not end in '/'.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("finder.config.url", "https://YOUR_CONFIG_SERVER/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
