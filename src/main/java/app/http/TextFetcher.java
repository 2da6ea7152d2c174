/*
 * Fetches a URL with a plain HttpURLConnection GET and returns the whole response as text, or null
 * on any failure. fetchText opens the connection and passes its stream to readStream, which
 * collects the lines and closes the stream.
 */
package app.http;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class TextFetcher {
    public static final String TAG = "\u1833\u1811\u1826";

    /**
     * Each line gets a trailing '\n' whatever its original ending, so "a\r\nb" comes back as
     * "a\nb\n". Bytes decode with the platform default charset.
     */
    public final String readStream(InputStream is) {
        BufferedReader rd = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = rd.readLine()) != null) {
                sb.append(line);
                sb.append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A read cut off midway fails as the fetch does, so no partial text passes for whole.
            return null;
        } finally {
            try {
                // Runs after a read error too, so the stream is always closed before this method
                // returns.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public String fetchText(String str) {
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) (new URL(str)).openConnection();
            urlConnection.setRequestMethod("GET");

            // getInputStream throws for error statuses such as 404, so those end as null through
            // the IOException catch.
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());

            // A null from readStream passes straight back to the caller, the same as a failed
            // connection.
            return readStream(in);
        } catch (MalformedURLException e) {

            Log.e(TAG, "MalformedURLException: " + e.getMessage());
        } catch (ProtocolException e) {
            Log.e(TAG, "ProtocolException: " + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "IOException: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }


        return null;
    }
}
