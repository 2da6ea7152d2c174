/*
 * Four strings describing one server account, filled by a JSON mapper. The field and its getter
 * keep the spelling passowrd, so the JSON key must match it.
 */
package com.ixsalin.iptv.android.models.mode_code;

/** The account of a code login's movie server. */
public class Movie {
    private String url;
    private String username;
    private String passowrd;
    private String type;

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }

    public String getPassowrd() {
        return passowrd;
    }

    public String getType() {
        return type;
    }
}
