/*
 * Runs one HTTP GET or POST and hands the response body to an ApiCallback as an InputStream
 * instead of a string. The flow matches the text task: the callback supplies the body and headers
 * in doInBackground and receives the stream through onStream. onPostExecute then calls onSuccess
 * or onError from the resultCode, errorCode and errorMessage fields that doInBackground wrote. The
 * body is never buffered here, so the callback consumes it while doInBackground is still waiting
 * inside onStream.
 */
package app.http;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.utils.UtilMethods;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import callback.ApiCallback;
import okhttp3.OkHttpClient;
import okhttp3.ConnectionSpec;
import okhttp3.CipherSuite;
import okhttp3.RequestBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

public class StreamFetchTask extends AsyncLoadTask<Object, Object> {
    public static final boolean DEBUG = false;
    public static final int TYPE_POST = 11111;
    public static final int TYPE_GET = 11011;
    public static final String LOG_TAG = "MyAsyncClassIS";
    public final Context context;
    public final int requestType;
    public final String url;
    public final View progressBar;
    public final ApiCallback listener;
    public RequestBody requestBody;
    public HashMap<String,String> headers;
    /**
     * These defaults of 3 and "N/A" are what onError receives when the URL check fails and no
     * field is written.
     */
    public int errorCode=3;
    public String errorMessage="N/A";
    // 1 = success, 0 = failure
    public int resultCode;
    /**
     * Checked in onPostExecute. When its referent has been collected, neither the progress view
     * nor the callback is touched.
     */
    public WeakReference<Context> contextRef;

    public  StreamFetchTask(Context _context, int _requestType, String _url,
                            View _progressBar, ApiCallback _listener) {
        this.context = _context;
        this.requestType = _requestType;
        this.url = _url;
        this.progressBar = _progressBar;
        this.listener = _listener;

        contextRef =  new WeakReference<>(_context);

    }





    @Override
    public void onPostExecute(Object code) {
        super.onPostExecute(code);
        // With the context gone, the progress view stays visible and no outcome is reported.
        if (contextRef.get() != null) {
            if (progressBar != null)

                progressBar.setVisibility(View.GONE);

            if (listener != null) {
                if (resultCode == 1) {
                    listener.onSuccess();
                } else if (resultCode == 0) {

                    listener.onError(errorMessage, errorCode);
                } else {
                    errorMessage = context.getString(R.string.str_error_unknown);
                    listener.onError(errorMessage, errorCode);
                }


            }
        }
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);

        if(listener!=null){
            listener.onStart();

        }

    }

    @Override
    public Integer doInBackground(Object[] params) {


        // Same gate as the text task: url must be non-null and contain "http", and requestType
        // must not be -1.
        if (url != null && this.requestType != -1 && url.contains("http")) {

            if(listener!=null)
            {
                // The callback's body and headers are read here on the background path; a GET
                // ignores the body.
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

                for (String hName : headers.keySet()) {


                    String hValue = headers.get(hName);

                    if (hValue != null)
                        builder.addHeader(hName, hValue);
                }
            }

            // Unlike the text task, no Connection header is added.
            Request okRequest = builder.build();
            List<ConnectionSpec> specList = new ArrayList<>();
            ConnectionSpec tls = new ConnectionSpec.
                    Builder(ConnectionSpec.MODERN_TLS)
                    .supportsTlsExtensions(true)
                    .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                    .cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256)
                    .build();

            specList.add(tls);

            specList.addAll(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));


            try {


                // Built per task with a 5 s connect timeout, so an unreachable host fails fast. A
                // slow body may stall up to 3 min on a single read.
                OkHttpClient httpClient = new OkHttpClient.Builder().hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                    }
                }).connectionSpecs(specList)
                        .connectTimeout(5, TimeUnit.SECONDS)
                        .readTimeout(3, TimeUnit.MINUTES)
                        .writeTimeout(3, TimeUnit.MINUTES)
                        .build();


                // Blocks until the headers arrive; failures throw into the catch below.
                Response okResponse = httpClient.newCall(okRequest).execute();

                if (okResponse.networkResponse() != null && okResponse.body() != null) {


                    int statusCode = okResponse.networkResponse().code();
                    UtilMethods.debugLog("response_status",String.valueOf(statusCode));


                    // 401 is treated like 200, so its body is streamed to the callback too.
                    if (statusCode == 200 || statusCode==401) {
                        if(okResponse.body()!=null) {


                            // byteStream reads nothing yet; data is pulled only as onStream reads
                            // it. This method never closes the body on this path.
                            InputStream inpStream =okResponse.body().byteStream();

                            if (listener != null) {

                                listener.onStream(inpStream);
                                // Set only after onStream returns, so a read error thrown out of
                                // onStream becomes code 4 instead.
                                resultCode = 1;

                            } else {
                                errorCode = 2;
                                errorMessage = context.getString(R.string.str_error_internal_server_error);
                                resultCode = 0;
                            }
                        }
                        else{
                            errorCode=5;
                            resultCode=0;
                            errorMessage = context.getString(R.string.str_error_unknown);
                        }

                    } else {
                        // Any other status, for example 500, closes the unread body and reports
                        // code 0.
                        okResponse.body().close();
                        resultCode = 0;
                        errorCode = 0;
                        errorMessage = context.getString(R.string.str_error_internal_server_error);
                    }
                    // Every response that had a network part returns here, before the log line
                    // below.
                    return -1;


                } else {
                    // No networkResponse or no body gives code 3.
                    errorCode = 3;
                    errorMessage = context.getString(R.string.str_error_unknown);
                    resultCode=0;
                }


            } catch (Exception e) {
                // Any thrown failure, including one from the callback, becomes code 4.
                errorCode = 4;
                resultCode=0;
                e.printStackTrace();
                UtilMethods.debugLog("response_eeeee",String.valueOf(e));
                errorMessage = context.getString(R.string.str_error_internal_server_error);
            }

        }
        // Reached only when the request was skipped, had no network response or body, or threw.
        Log.e(LOG_TAG, "doInBackground: _____________7" );
        return -1;
    }



}
