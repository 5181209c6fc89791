/*
 * Builds and caches one Retrofit ApiService for the driver API. getService lazily assembles an
 * OkHttp client with logging and header interceptors, 30-second timeouts and retries, adds Gson
 * converters and delivers callbacks on the main thread. The result is kept in the static service
 * field, so every later call returns the same instance. headerInterceptor and lenientGson are
 * shared statics that the client built here uses.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.ByteString;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    public static ApiService service;
    public static Gson lenientGson;

    static {
        // Lenient Gson accepts loosely formed JSON such as unquoted names or single-quoted
        // strings.
        lenientGson = new GsonBuilder().setLenient().create();
    }

    public static Interceptor headerInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            String credentials = "<username>" + ":" + "<password>";

            final Charset charset = StandardCharsets.UTF_8;
            String base = credentials;
            // Basic credentials; they are not attached to the request
            String auth = "Basic " + ByteString.encodeString(base, charset).base64();

            Request.Builder requestBuilder = chain.request().newBuilder(); //This creates a new request builder object from the original request

            Log.e("Header  ppp  :",requestBuilder.toString());

            // Forwards a copy of the original request with no headers changed.
            return chain.proceed(requestBuilder.build());
        }
    };

    public static ApiService getService() {

        // Once built, the cached service is returned, so a later change to the base-URL system
        // property has no effect.
        if (service != null)
            return service;

        List converterFactories = new ArrayList<>();

        String baseUrlString = "https://api.service.example/DriverApp.svc/";
        // A JVM system property named api.base.url replaces the default, but the result must still
        // parse and end in a slash.
        baseUrlString = System.getProperty("api.base.url", baseUrlString);

        HttpUrl baseUrl = HttpUrl.parse(baseUrlString);
        if (baseUrl == null)
            throw new IllegalArgumentException("Illegal URL: " + baseUrlString);

        // A URL ending in / has an empty last path segment: .../DriverApp.svc/ gives segments
        // [DriverApp.svc, ""], so relative endpoints such as Login resolve beneath it.
        if (!"".equals(baseUrl.pathSegments().get(baseUrl.pathSegments().size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.addInterceptor(logging);
        // Interceptors run in the order added, so the logging interceptor handles each request
        // before headerInterceptor does.
        httpClientBuilder.addInterceptor(headerInterceptor);
        httpClientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(30L, TimeUnit.SECONDS);

        httpClientBuilder.retryOnConnectionFailure(true);

        OkHttpClient client = httpClientBuilder.build();

        // Retrofit consults converter factories in the order they were added, so the lenient Gson
        // factory is asked first.
        GsonConverterFactory configuredGsonFactory = GsonConverterFactory.create(lenientGson);
        converterFactories.add(configuredGsonFactory);

        GsonConverterFactory defaultGsonFactory = GsonConverterFactory.create(new Gson());
        converterFactories.add(defaultGsonFactory);

        {
            Retrofit.Builder retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client);
            // Answers on the main thread, as Retrofit's Android platform gives them.
            retrofit.callbackExecutor(new Handler(Looper.getMainLooper())::post);
            for (Object factory : converterFactories)
                retrofit.addConverterFactory((Converter.Factory) factory);
            Class<ApiService> service = ApiService.class;
            // Qualified because the local variable named service shadows the static field inside
            // this block.
            ApiClient.service = retrofit.build().create(service);
        }

        return service;
    }
}
