/*
 * Declares the server's HTTP endpoints for Retrofit: two form-encoded POSTs that register a device
 * token and its preferred stations, and JSON GETs for station observations, forecasts and several
 * kinds of warnings. Every method takes a Callback and returns nothing, so calls run
 * asynchronously, and MAMRestAPI, which builds the implementation, turns each result into an
 * event.
 */
package it.eltaria.app.network;

import it.eltaria.app.network.model.AvvisiBurrasca;
import it.eltaria.app.network.model.AvvisiMeteoAlarm;
import it.eltaria.app.network.model.AvvisoGenerale;
import it.eltaria.app.network.model.Previsione;
import it.eltaria.app.network.model.Situazione;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

interface MAMHubService {

    /**
     * Values for the type form field: MAMRestAPI sends "2" normally and "-1" when it has no
     * station ids to send.
     */
    String TYPE_INVALID = "-1";
    String TYPE_ANDROID = "2";

    @FormUrlEncoded
    @POST("/notifyDevice.php")
    void registerDevice(@Field("token") String token, @Field("type") String type, Callback<Response> callback);

    @FormUrlEncoded
    @POST("/notifyAddCity.php")
    void setPreferiti(@Field("token") String token, @Field("type") String type,
                           @Field("id") String ids, Callback<Response> callback);

    /**
     * The {id} segment is replaced by the station id, so each station has its own JSON document.
     */
    @GET("/situazione/{id}.json")
    void situazione(@Path("id") String postazioneId, Callback<Situazione> callback);

    @GET("/previsione/{id}.json")
    void previsione(@Path("id") String postazioneId, Callback<Previsione> callback);

    @GET("/avvisi/nazionale.json")
    void avvisoNazionale(Callback<AvvisoGenerale> callback);

    @GET("/avvisi/burrasca.json")
    void avvisiBurrasca(Callback<AvvisiBurrasca> callback);

    @GET("/avvisi/eltaria/{id}.json")
    void avvisiMeteoAlarm(@Path("id") String zona, Callback<AvvisiMeteoAlarm> callback);

    @GET("/avvisi/valanghe.json")
    void avvisoValanga(Callback<AvvisoGenerale> callback);
}
