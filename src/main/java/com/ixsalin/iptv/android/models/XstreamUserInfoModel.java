/*
 * The app fills each account field through setters; only the connection id, timezone and
 * online-add URL have getters. Every value except the connection id is kept as a string, including
 * ports, flags and times, so numbers and dates are not checked here.
 */
package com.ixsalin.iptv.android.models;

/** The provider's account details for one saved connection. */
public class XstreamUserInfoModel {
    /**
     * Links the account back to its saved connection, using the same kind of long id that the
     * channel, movie and series models carry.
     */
    private long connection_id;
    private String user_name;
    private String account_status;
    private String is_trial;
    private String active_connection;
    private String created_at;
    private String timezone;
    private String url;
    /**
     * The plain, secure and RTMP ports are separate strings stored beside server_protocol, and
     * nothing in this class picks one of them.
     */
    private String port;
    private String https_port;
    private String server_protocol;
    private String rtmp_port;
    /**
     * timestamp_now and time_now are stored separately, each exactly as given.
     */
    private String timestamp_now;
    private String time_now;
    private String expiry_date;
    /**
     * Has a getter but no setter, so only a JSON mapper or reflection fills it.
     */
    private String online_add_xstream_list;

    public long getConnection_id() {
        return connection_id;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setAccount_status(String account_status) {
        this.account_status = account_status;
    }

    public void setIs_trial(String is_trial) {
        this.is_trial = is_trial;
    }

    public void setActive_connection(String active_connection) {
        this.active_connection = active_connection;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setHttps_port(String https_port) {
        this.https_port = https_port;
    }

    public void setServer_protocol(String server_protocol) {
        this.server_protocol = server_protocol;
    }

    public void setRtmp_port(String rtmp_port) {
        this.rtmp_port = rtmp_port;
    }

    public void setTimestamp_now(String timestamp_now) {
        this.timestamp_now = timestamp_now;
    }

    public void setTime_now(String time_now) {
        this.time_now = time_now;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    /** The online service's URL that registers a playlist with the signed-in user. */
    public String getOnlineAddXstreamList() {
        return online_add_xstream_list;
    }
}
