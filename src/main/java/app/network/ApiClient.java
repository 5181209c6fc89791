package app.network;

import android.util.Log;

import c.e.c.d0.o;
import c.e.c.d_2;
import c.e.c.f_2;
import c.e.c.y;

import e.b0;
import e.f0;
import e.l0.c_2;
import e.u;
import e.v;

import f.i;

import g.l;
import g.p;
import g.r;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ApiClient implements v{

    public static ApiService service;
    public static f_2 gsonConverterFactory;

    static {

        o fieldNamingPolicy = o.h;
        y numberToNumberStrategy = y.DEFAULT;
        d_2 strategy = d_2.IDENTITY;

        HashMap instanceCreators = new HashMap<>();
        boolean serializeNulls = false;
        boolean complexMapKeySerialization = false;
        boolean generateNonExecutableJson = false;
        boolean htmlSafe = true;
        boolean prettyPrinting = false;
        boolean lenient = true;

        List builderFactories = new ArrayList<>();
        List builderHierarchyFactories = new ArrayList<>();
        List factoriesToBeAdded = new ArrayList<>();
        factoriesToBeAdded.addAll(builderFactories);
        Collections.reverse(factoriesToBeAdded);
        factoriesToBeAdded.addAll(builderHierarchyFactories);

        gsonConverterFactory = new f_2(
                fieldNamingPolicy,
                strategy,
                instanceCreators,
                serializeNulls,
                complexMapKeySerialization,
                generateNonExecutableJson,
                htmlSafe,
                prettyPrinting,
                lenient,
                false,
                numberToNumberStrategy,
                factoriesToBeAdded);
    }

    public static v headerInterceptor = new v() {
        @Override
        public f0 a(v.a_2 chain) throws IOException {
            String credentials = "<username>" + ":" + "<password>";

            final Charset charset = c_2.j;
            String base = credentials;
            // Basic credentials; they are not attached to the request
            String auth = "Basic " + i.a(base, charset).a();

            ((e.l0.f.f_2) chain).f.c();
            e.l0.f.f_2 realChain = (e.l0.f.f_2) chain;
            b0.a_2 requestBuilder = realChain.f.c(); //This creates a new request builder object from the original request

            Log.e("Header  ppp  :",requestBuilder.toString());

            return realChain.a(requestBuilder.a(), realChain.b, realChain.c_4, realChain.d);
        }
    };

    public static ApiService getService() {

        if (service != null)
            return service;

        l platform = l.a;
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();

        String baseUrlString = "http://api.service.example/DriverApp.svc/";

        r.a(baseUrlString, "baseUrl == null");

        u baseUrl = u.c(baseUrlString);
        if (baseUrl == null)
            throw new IllegalArgumentException("Illegal URL: " + baseUrlString);

        r.a(baseUrl, "baseUrl == null");
        if (!"".equals(baseUrl.f_3.get(baseUrl.f_3.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        e.m0.a_2 logging = new e.m0.a_2();
        e.m0.a_2.a_3 logLevel = e.m0.a_2.a_3.BODY;

        if (logLevel == null)
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        logging.b = logLevel;

        e.y.b_2 httpClientBuilder = new e.y.b_2();
        httpClientBuilder.a(logging);
        httpClientBuilder.a(headerInterceptor);
        httpClientBuilder.x = c_2.a("timeout", 30L, TimeUnit.SECONDS);
        httpClientBuilder.y_2 = c_2.a("timeout", 30L, TimeUnit.SECONDS);
        httpClientBuilder.z = c_2.a("timeout", 30L, TimeUnit.SECONDS);

        httpClientBuilder.w = true;

        e.y client = httpClientBuilder.a();
        r.a(client, "client == null");

        r.a(client, "factory == null");
        g.s.a.a_2 defaultGsonFactory = g.s.a.a_2.a(new f_2());
        r.a(defaultGsonFactory, "factory == null");
        converterFactories.add(defaultGsonFactory);

        g.s.a.a_2 configuredGsonFactory = g.s.a.a_2.a(gsonConverterFactory);
        r.a(configuredGsonFactory, "factory == null");
        converterFactories.add(configuredGsonFactory);

        {
            Executor callbackExecutor = platform.a();
            List adapterFactories = new ArrayList<>(callAdapterFactories);
            adapterFactories.add(platform.a(callbackExecutor));

            List converters = new ArrayList<>((1 + converterFactories.size()));
            // Add the built-in converter factory first.
            converters.add(new g.a_2());
            converters.addAll(converterFactories);

            p retrofit = new p(client, baseUrl, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapterFactories), callbackExecutor, false);
            Class<ApiService> service = ApiService.class;
            r.a(service);
            if (retrofit.f) {
                l d = l.a;
                for (Method method : service.getDeclaredMethods()) {
                    if (!d.a(method)) {
                        retrofit.a(method);
                    }
                }
            }
            ApiClient.service = (ApiService) Proxy.newProxyInstance(
                    service.getClassLoader(),
                    new Class<?>[]{service},
                    new g.o(retrofit, service));
        }

        return service;
    }
}
