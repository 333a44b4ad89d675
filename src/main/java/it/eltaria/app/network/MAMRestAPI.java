/*
 * Single shared client for the weather server. getRest builds it on first call: a Retrofit adapter
 * over OkHttp with a disk cache, a Gson converter that reads dates in three formats, and an error
 * handler that turns failures into messages from app resources. Each public request method calls
 * one MAMHubService endpoint and posts the outcome to the default EventBus as an event holding
 * either the result or the error, so callers get no return value and must subscribe to the
 * matching event type.
 */
package it.eltaria.app.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.obrivik.library.utils.ApplicationUtils;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import de.greenrobot.event.EventBus;

import it.eltaria.app.R;
import it.eltaria.app.events.AvvisoBurrascaLoaded;
import it.eltaria.app.events.AvvisoMeteoAlarmLoaded;
import it.eltaria.app.events.AvvisoNazionaleLoaded;
import it.eltaria.app.events.AvvisoValangaLoaded;
import it.eltaria.app.events.PrevisioneLoaded;
import it.eltaria.app.events.RegisteredDevice;
import it.eltaria.app.events.SituazioneLoaded;
import it.eltaria.app.network.model.AvvisiBurrasca;
import it.eltaria.app.network.model.AvvisiMeteoAlarm;
import it.eltaria.app.network.model.AvvisoGenerale;
import it.eltaria.app.network.model.Previsione;
import it.eltaria.app.network.model.Situazione;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import retrofit.Callback;
import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;

public class MAMRestAPI {

    /**
     * Instance created lazily; only getRest assigns it.
     */
    static MAMRestAPI sMAMRestAPI;
    MAMHubService mHubService;
    // To EventBus
    EventBus mEventBus;
    /**
     * When the system property it.eltaria.app.baseUrl is set it replaces the default base URL; it
     * is read once, when the class loads.
     */
    static final String BASE_URL = System.getProperty("it.eltaria.app.baseUrl", "http://webapp.eltaria.it/");

    // To Cache OkHttpCache
    Cache cache;
    /**
     * Patterns tried in this order by DateDeserializer. The order matters because
     * SimpleDateFormat.parse(String) accepts a matching prefix: with the date-only pattern first,
     * a full timestamp would parse as midnight of its day and lose its time.
     */
    private static final String[] DATE_FORMATS = new String[] {
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd",
    };

    /**
     * synchronized so two threads making the first call together cannot build two clients; every
     * later call returns the same instance.
     */
    public static synchronized MAMRestAPI getRest() {
        if (sMAMRestAPI == null) {
            sMAMRestAPI = new MAMRestAPI();
        }
        return sMAMRestAPI;
    }

    public static String getBaseUrl() {
        return BASE_URL;
    }

    /**
     * Needs ApplicationUtils.getApplication() to return the application on first use, for the
     * cache directory here and later for the error messages.
     */
    private MAMRestAPI() {

        mEventBus = EventBus.getDefault();

        // Every Date field in a response is read through DateDeserializer.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .create();

        OkHttpClient okHttpClient = new OkHttpClient();

        try {
            File httpCacheDirectory = new File(ApplicationUtils.getApplication().getCacheDir().getAbsolutePath(), "HttpCache");
            // 2 * 1024 * 1024 = 2,097,152 bytes in a HttpCache folder inside the app cache
            // directory; if this throws IOException the trace is printed and the client works with
            // no cache and cache left null.
            cache = new Cache(httpCacheDirectory, 2 * 1024 * 1024);
            okHttpClient.setCache(cache);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // NONE keeps Retrofit from logging requests and responses.
        RestAdapter.LogLevel logLevel = RestAdapter.LogLevel.NONE;

        // Service paths are requested under the base URL followed by json/.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(MAMRestAPI.getBaseUrl() + "json/")
                .setClient(new OkClient(okHttpClient))
                .setLogLevel(logLevel)
                .setConverter(new GsonConverter(gson))
                .setErrorHandler(new IQErrorHandler())
                .build();

        // Retrofit supplies the MAMHubService implementation that every request method below
        // calls.
        mHubService = restAdapter.create(MAMHubService.class);
    }

    public void getAvvisoNazionale(String regioneId) {
        // Both callbacks post the same event type, so subscribers tell success from failure by
        // which of its two values is null.
        mHubService.avvisoNazionale(new Callback<AvvisoGenerale>() {
            @Override
            public void success(AvvisoGenerale avviso, Response response) {
                // Post that we have loaded the avviso.
                mEventBus.post(new AvvisoNazionaleLoaded(avviso, null));
            }

            @Override
            public void failure(RetrofitError error) {
                mEventBus.post(new AvvisoNazionaleLoaded(null, error));
            }
        });
    }

    public void getAvvisiMeteoAlarm(String regioneId) {
        mHubService.avvisiMeteoAlarm(regioneId, new Callback<AvvisiMeteoAlarm>() {
            @Override
            public void success(AvvisiMeteoAlarm avviso, Response response) {
                // Post that we have loaded the avvisi.
                mEventBus.post(new AvvisoMeteoAlarmLoaded(avviso, null));
            }

            @Override
            public void failure(RetrofitError error) {
                mEventBus.post(new AvvisoMeteoAlarmLoaded(null, error));
            }
        });
    }

    public void getAvvisoValanga(String regioneId) {
        mHubService.avvisoValanga(new Callback<AvvisoGenerale>() {
            @Override
            public void success(AvvisoGenerale avviso, Response response) {
                // Post that we have loaded the avviso.
                mEventBus.post(new AvvisoValangaLoaded(avviso, null));
            }

            @Override
            public void failure(RetrofitError error) {
                mEventBus.post(new AvvisoValangaLoaded(null, error));
            }
        });
    }

    public void getAvvisiBurrasca(String regioneId) {
        mHubService.avvisiBurrasca(new Callback<AvvisiBurrasca>() {
            @Override
            public void success(AvvisiBurrasca avviso, Response response) {
                // Post that we have loaded the avvisi.
                mEventBus.post(new AvvisoBurrascaLoaded(avviso, null));
            }

            @Override
            public void failure(RetrofitError error) {
                mEventBus.post(new AvvisoBurrascaLoaded(null, error));
            }
        });
    }

    public void getPrevisione(String cittaId) {
        // Copied to a final local so the anonymous callback can capture it; the event carries the
        // id so a subscriber can match each reply to its city when several forecasts are pending.
        final String cittaIdFinal = cittaId;
        mHubService.previsione(cittaId, new Callback<Previsione>() {
            @Override
            public void success(Previsione previsione, Response response) {
                // Post that we have loaded the previsione.
                mEventBus.post(new PrevisioneLoaded(cittaIdFinal, previsione, null));
            }

            @Override
            public void failure(RetrofitError error) {
                mEventBus.post(new PrevisioneLoaded(cittaIdFinal, null, error));
            }
        });
    }

    public void getPostazione(String postazioneId) {
        // The result is posted as SituazioneLoaded, the event SituazioneFragment.onEvent consumes.
        mHubService.situazione(postazioneId, new Callback<Situazione>() {
            @Override
            public void success(Situazione situazione, Response response) {
                // Post that we have loaded the postazione.
                mEventBus.post(new SituazioneLoaded(situazione, null));
            }

            @Override
            public void failure(RetrofitError error) {
                mEventBus.post(new SituazioneLoaded(null, error));
            }
        });
    }

    public void setPreferiti(String token, String ids) {
        String type = MAMHubService.TYPE_ANDROID;
        // Null or empty ids are sent as "" with type "-1"; any non-empty ids are sent as given
        // with type "2".
        if (TextUtils.isEmpty(ids)) {
            ids = "";
            type = MAMHubService.TYPE_INVALID;
        }
        mHubService.setPreferiti(token, type, ids, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                // Success and failure both post RegisteredDevice; only the failure one carries the
                // error.
                mEventBus.post(new RegisteredDevice());
            }

            @Override
            public void failure(RetrofitError error) {
                mEventBus.post(new RegisteredDevice(error));
            }
        });
    }

    /**
     * Turns a RetrofitError into a plain Exception whose message comes from a string resource
     * chosen by the error kind.
     */
    class IQErrorHandler implements ErrorHandler {
        @Override
        public Throwable handleError(RetrofitError cause) {
            // Map the failure kind to a user-readable message.
            Exception e;
            if (cause.getKind() == RetrofitError.Kind.NETWORK) {
                e = new Exception(ApplicationUtils.getApplication().getString(R.string.error_network));
            } else if (cause.getKind() == RetrofitError.Kind.HTTP) {
                // Server returned an error status
                Response r = cause.getResponse();
                // The HTTP status fills the placeholder of the error_http format, e.g. a 404 reply
                // puts 404 into the message.
                String msg = String.format(ApplicationUtils.getApplication().getString(R.string.error_http), r.getStatus());
                e = new Exception(msg);
            } else if (cause.getKind() == RetrofitError.Kind.CONVERSION) {
                // conversion error handle
                e = new Exception(ApplicationUtils.getApplication().getString(R.string.error_conversion));
            } else {
                // Any other kind, such as UNEXPECTED, gets the generic error_unknown message.
                e = new Exception(ApplicationUtils.getApplication().getString(R.string.error_unknown));
            }
            return e;
        }
    }

    private static class DateDeserializer implements JsonDeserializer<Date> {
        @Override
        public Date deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // A fresh SimpleDateFormat per attempt means no formatter instance is shared between
            // calls, and Locale.US keeps parsing independent of the device locale.
            for (String format : DATE_FORMATS) {
                try {
                    // A value with a space between date and time fails the first pattern, which
                    // expects a literal T, and matches the second; a date-only value reaches the
                    // third.
                    return new SimpleDateFormat(format, Locale.US).parse(jsonElement.getAsString());
                } catch (ParseException e) {
                    // try the next format
                }
            }
            // Reached only after all three patterns fail; the message quotes the value and lists
            // the formats, and the exception aborts reading the whole response.
            throw new JsonParseException("Unparseable date: \"" + jsonElement.getAsString()
                    + "\". Supported formats: " + Arrays.toString(DATE_FORMATS));
        }
    }
}
