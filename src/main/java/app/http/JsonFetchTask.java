/*
 * Runs one HTTP GET or POST and reports the outcome to an ApiCallback as text. The callback
 * supplies the request body and headers inside doInBackground, receives the raw response string
 * through onText, and then gets onSuccess or onError from onPostExecute. doInBackground always
 * returns -1, so the resultCode, errorCode and errorMessage fields are the only channel between
 * the two phases. doInBackground must finish writing them before onPostExecute reads them.
 * onPreExecute shows the optional progress view and onPostExecute hides it again.
 */
package app.http;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.utils.UtilMethods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import callback.ApiCallback;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.ConnectionSpec;
import okhttp3.CipherSuite;
import okhttp3.RequestBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

public class JsonFetchTask extends AsyncLoadTask<Object, Object> {
    public static final boolean DEBUG = false;
    /**
     * Any requestType other than TYPE_POST, including TYPE_GET, builds a GET. Only -1 skips the
     * request entirely.
     */
    public static final int TYPE_POST = 11111;
    public static final int TYPE_GET = 11011;
    public static final String LOG_TAG = "MyAsyncClass";
    public final Context context;
    public final int requestType;
    public final String url;
    public final View progressBar;
    public final ApiCallback listener;
    public RequestBody requestBody;
    public HashMap<String,String> headers;
    /**
     * Starts at 3, so a task that never sends a request still reports code 3, together with the
     * empty message below.
     */
    public int errorCode=3;
    public String errorMessage="";
    // when set, a non-JSON body is still handed to the listener
    public  boolean shouldSkipJson=false;

    // 1 = success, 0 = failure
    public int resultCode;
    public JsonFetchTask(Context mContext, int requestType, String url,
                         View progressBar, ApiCallback listener) {
        this.context = mContext;
        this.requestType = requestType;
        this.url = url;
        this.progressBar = progressBar;
        this.listener = listener;

    }

    /**
     * Parses the whole string into a generic Object with a fresh Gson and reports whether that
     * worked. Only JsonSyntaxException maps to false. Any other exception propagates, and
     * doInBackground's catch turns it into code 4.
     */
    public static boolean isJsonValid(String test) {

        try {
            Gson gson = new Gson();
            gson.fromJson(test, Object.class);
            return true;
        } catch (JsonSyntaxException ex) {
            Log.e(LOG_TAG, "isJSONValid: " + ex.getMessage());
            return false;
        }
    }

    @Override
    public void onPostExecute(Object code) {
        super.onPostExecute(code);
        if (progressBar != null)

            progressBar.setVisibility(View.GONE);

        if (listener != null) {
            if(resultCode==1)
            {
                listener.onSuccess();
            }
            else if(resultCode==0)
            {


                listener.onError(errorMessage,errorCode);
            }
            else{
                errorMessage=context.getString(R.string.str_error_unknown);
                listener.onError(errorMessage,errorCode);
            }


        }
    }


    @Override
    public void onPreExecute() {
        // The progress view is shown before onStart, so the callback runs with it already visible.
        super.onPreExecute();
        if (progressBar != null)
        progressBar.setVisibility(View.VISIBLE);
        if(listener!=null){
            listener.onStart();

        }

    }

    @Override
    public Object doInBackground(Object[] params) {


        // The request runs only when url is non-null, contains "http" anywhere and requestType is
        // not -1. Otherwise every field keeps its default and the method falls through to return
        // -1.
        if (url != null && this.requestType != -1 && url.contains("http")) {

            if(listener!=null)
            {
                // The callback is asked for the body and headers on this background path, and the
                // results are stored in fields. For a GET the body is fetched but never used.
                requestBody=listener.getRequest();
            }
            if(listener!=null)
            {
                headers=listener.getHeaders();
            }


            Request.Builder builder = new Request.Builder();
            builder.url(url);
            if(requestType==TYPE_POST)
            {
                builder.post(requestBody);
            }
            else
            {
                builder.get();
            }
            if(headers!=null) {

                // Headers whose value is null are skipped rather than sent empty.
                for (String hName : headers.keySet()) {


                    String hValue = headers.get(hName);

                    if (hValue != null)
                        builder.addHeader(hName, hValue);
                }
            }

            // Added after the callback's headers, and addHeader appends rather than replaces. If
            // the callback also supplied Connection, the request carries both values.
            builder.addHeader("Connection", "keep-alive");
            Request okRequest = builder.build();
            List<ConnectionSpec> specList = new ArrayList<>();
            // The first spec limits the handshake to TLS 1.0 through 1.2 and the listed cipher
            // suites, with MODERN_TLS next in the list. CLEARTEXT is what lets OkHttp accept plain
            // http URLs at all.
            ConnectionSpec tls = new ConnectionSpec.
                    Builder(ConnectionSpec.MODERN_TLS)
                    .supportsTlsExtensions(true)
                    .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                    .cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256)
                    .build();

            specList.add(tls);

            specList.addAll(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));


            try {
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                // At level NONE the interceptor logs nothing.
                interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

                // A new client is built for every task, with 60 s connect, 60 s read and 180 s
                // write timeouts. The hostname verifier only delegates to the platform's default
                // HttpsURLConnection verifier.
                OkHttpClient httpClient = new OkHttpClient.Builder().hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                    }
                }).connectionSpecs(specList).connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(1, TimeUnit.MINUTES)
                        .writeTimeout(3, TimeUnit.MINUTES)
                        .addInterceptor(interceptor)
                        .build();


                // Blocks this thread until the response headers arrive. A timeout or I/O error
                // throws into the catch below.
                Response okResponse = httpClient.newCall(okRequest).execute();

                // A response that did not use the network has no networkResponse. That case, or a
                // missing body, ends in code 3.
                if (okResponse.networkResponse() != null && okResponse.body() != null) {


                    int statusCode = okResponse.networkResponse().code();


                    // 401 is handled exactly like 200, so its body still reaches onText and can
                    // count as success. Any other status, for example 404, closes the unread body
                    // and sets code 0.
                    if (statusCode == 200 || statusCode==401) {
                        // string() reads the entire body into memory and closes it.
                        String body = okResponse.body().string();
                        // An empty body gives code 5. Non-JSON text without shouldSkipJson gives
                        // code 2, and so does valid text with no listener to receive it.
                        if (!body.equalsIgnoreCase("")) {
                            if (isJsonValid(body) || shouldSkipJson) {
                                if (listener != null) {

                                    listener.onText(body);
                                    // Set only after onText returns, so an exception thrown inside
                                    // onText lands in the catch and becomes code 4.
                                    resultCode = 1;

                                } else {
                                    errorCode = 2;
                                    resultCode = 0;
                                    Log.e(LOG_TAG, "doInBackground: error code:2");
                                    errorMessage = context.getString(R.string.str_error_internal_server_error);

                                }

                            } else {
                                errorCode = 2;
                                resultCode = 0;
                                Log.e(LOG_TAG, "doInBackground: error code:2");
                                errorMessage = context.getString(R.string.str_error_internal_server_error);
                            }
                        } else {
                            errorCode = 5;
                            resultCode = 0;
                            errorMessage = context.getString(R.string.str_error_unknown);
                        }

                    } else {
                        okResponse.body().close();
                        errorCode = 0;
                        resultCode = 0;
                        Log.e(LOG_TAG, "doInBackground: error code:0");
                        errorMessage = context.getString(R.string.str_error_internal_server_error);
                    }
                    // Every response that had a network part returns here. The return value
                    // carries nothing; the fields hold the outcome.
                    return -1;


                } else {
                    errorCode = 3;
                    errorMessage = context.getString(R.string.str_error_unknown);
                    resultCode = 0;
                }


            } catch (Exception e) {
                // Any failure, from building the client to the callback itself, becomes code 4.
                // The context null check keeps the message lookup from throwing a second time.
                Log.e(LOG_TAG, "doInBackground: catch:"+e.getMessage() );
                errorCode = 4;
                resultCode = 0;
                e.printStackTrace();
                UtilMethods.debugLog("response_eeeee",String.valueOf(e));
                Log.e(LOG_TAG, "doInBackground: error code:4");
                if (context != null)
                    errorMessage = context.getString(R.string.str_error_internal_server_error);
                else
                    errorMessage = "Internal Server Error…";

            }

        }
        return -1;
    }


    /**
     * Must be called before the task runs, because doInBackground reads the flag on the background
     * path.
     */
    public  void setShouldSkipJson(boolean shouldSkipJson) {
        this.shouldSkipJson = shouldSkipJson;
    }
}
