package com.ixsalin.iptv.android.fragments;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class LiveClassicFragment extends Fragment {
    /** Where the URL redirects to, or the URL itself when it does not redirect. */
    public static URL resolveRedirect(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("HEAD");
        try {
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            if (code >= 300 && code < 400 && location != null) {
                return new URL(url, location);
            }
            return url;
        } finally {
            connection.disconnect();
        }
    }
}
