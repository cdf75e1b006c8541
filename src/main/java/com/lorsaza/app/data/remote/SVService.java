/*
 * Declares the app's REST calls as a Retrofit interface and builds its implementation. Most
 * endpoints appear twice: once returning a Call for callback or blocking use, and once returning
 * an RxJava2 Observable. Both forms map to the same relative paths and Gson-parsed model lists.
 * Creator.newSvService combines OkHttp, a Gson converter and the RxJava2 call adapter, so both
 * return styles work on the instance it returns.
 */
package com.lorsaza.app.data.remote;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorsaza.app.adsManager.AdsConfig;
import com.lorsaza.app.data.model.Category;
import com.lorsaza.app.data.model.Country;
import com.lorsaza.app.data.model.JobDetail;
import com.lorsaza.app.data.model.Resource;
import com.lorsaza.app.data.model.VisaJobItem;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface SVService {

    /** The service root; the system property sv.endpoint points the app at another one. */
    String ENDPOINT = System.getProperty("sv.endpoint", "http://ws.service-api.example");

    /**
     * The paths have no leading slash, so Retrofit appends them to the path of ENDPOINT instead of
     * replacing it.
     */
    @GET("api/Latestjobs")
    Call< List<VisaJobItem> > getLatestJobs();

    @GET("api/countries")
    Call< List<Country> > getCountries();

    @GET("api/categories")
    Call< List<Category> > getCategories();

    @GET("api/resource")
    Call< List<Resource> > getResources();

    /**
     * The argument fills the {CategoryId} segment and is URL-encoded; for example, "7" yields
     * api/categories/7.
     */
    @GET("api/categories/{CategoryId}")
    Call< List<VisaJobItem> > getItemByCategory(@Path("CategoryId") String CategoryId);

    @GET("api/countries/{id}")
    Call< List<VisaJobItem> > getItemByCountry(@Path("id") String id);

    @GET("api/job/{jobId}")
    Call< List<JobDetail> > getJobDetail(@Path("jobId") String jobId);

    /**
     * The address comes with each call. A relative value is resolved against ENDPOINT, and an
     * absolute one replaces it.
     */
    @GET
    Call< List<AdsConfig> > getAdConfig(@Url String url);

    /**
     * Sends the text as the form field Base64 in a URL-encoded POST body. The reply goes through
     * Gson, the only converter registered, so it is parsed as JSON.
     */
    @FormUrlEncoded
    @POST("save_e_card.asmx/UpLoadEmployeeCard")
    Observable< String > saveEmployeeCardImage(@Field("Base64") String base64);

    // ----------------- RxJava2 ---------------------

    @GET("api/Latestjobs")
    Observable< List<VisaJobItem> > getTopJobsVisas();


    @GET("api/categories")
    Observable< List<Category> > getAllCategories();

    @GET("api/countries")
    Observable<List<Country>> getAllCountries();

    @GET("api/resource")
    Observable<List<Resource>> getAllResources();


    @GET("api/job/{jobId}")
    Observable< List<JobDetail> > getJobDetails(@Path("jobId") String jobId);


    @GET("api/countries/{id}")
    Observable< List<VisaJobItem> > getItemsByCountry(@Path("id") String id);

    @GET("api/categories/{CategoryId}")
    Observable< List<VisaJobItem> > getItemsByCategory(@Path("CategoryId") String CategoryId);

    @GET("api/resource/{Id}")
    Observable< List<VisaJobItem> > getItemsByResource(@Path("Id") String Id);


    class Creator {
        /**
         * Each call builds a new OkHttpClient and Retrofit, so separate instances share no
         * connection pool. An endpoint with a path that does not end in a slash makes baseUrl
         * throw IllegalArgumentException.
         */
        public static SVService newSvService() {

            OkHttpClient.Builder okhttpClientBuilder = new OkHttpClient.Builder();

            // The quoted T and Z are literal characters, so dates must have exactly this shape
            // with milliseconds, and no time zone is read from the text.
            Gson gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    .create();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(SVService.ENDPOINT)
                    .client(okhttpClientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

            return retrofit.create(SVService.class);
        }
    }
}
