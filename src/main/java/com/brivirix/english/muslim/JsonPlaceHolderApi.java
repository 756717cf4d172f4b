/*
 * Declares Retrofit GET endpoints that return JSON lists of card data and one Flag. Their paths
 * are relative to the base URL held in url, and each Call runs only when executed or enqueued.
 */
package com.brivirix.english.muslim;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface JsonPlaceHolderApi {
    static String url =  "https://muslim-app.example/muslim/api/" ;

    @GET("getCard1Data.php")
    Call<List<Verses>> getVerses ();

    @GET("getCard2Data.php")
    Call<List<Quotes>> getQuotes ();

    @GET("getCard4Data.php")
    Call<List<Messages>> getMessages ();

    @GET("getCard5Data.php")
    Call<List<Videos>> getVideos ();

    @GET("getCard7Data.php")
    Call<List<Card7>> getGodNames ();

    @GET("getFlagUpdate.php")
    Call<Flag> getFlag ();
}
