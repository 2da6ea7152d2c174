/*
 * Lets a user add a playlist by signing in to a portal's /play/b2c/v1/auth endpoint with a name,
 * username, password and portal address, and stores the result as a local connection. A login
 * click first validates the fields. It then checks saved connections for the same name off the
 * main thread, resolves redirects on the auth URL in the background, and posts the credentials.
 * The login callback parses the token and expiry, saves the connection plus a user-info record,
 * and may register the playlist online through a second callback before opening the playlists tab.
 * Both callbacks read the fragment's credential and URL fields, so these must be filled before
 * each request starts. A separate button refetches the main config, which decodeConfig unwraps to
 * update the DNS list.
 */
package com.ixsalin.iptv.android.fragments.logins;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.PlaylistLoginActivity;
import com.ixsalin.iptv.android.activities.SplashActivity;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.fragments.LiveClassicFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.DnsModel;
import com.ixsalin.iptv.android.models.OnlineUserModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.XstreamUserInfoModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import callback.ApiCallback;
import config.AccountValidator;
import config.ConfigFetcher;
import common.AnalyticsHelper;
import helpers.SessionManager;
import request.ApiRequest;
import okhttp3.RequestBody;

import app.http.AsyncLoadTask;
import app.http.JsonFetchTask;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by PlaylistLoginActivity: onCreate casts the host, and the callbacks read that
 * activity's fields and switch its tabs.
 */
public class LoginPortal1StreamFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "LoginPortalFragment";

    // PARAM
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static boolean sRefreshing = false;

    // MARK: variables
    private String firstArg, secondArg;
    LinearLayout topScrollLayout;
    private PlaylistLoginActivity activity;
    private SessionManager sessionManager;
    TextView rememberText, headerTitle;
    EditText nameInput, usernameInput, passwordInput, urlInput;
    TextView loginButton, showPlaylistButton;
    ProgressBar progressBar;
    LinearLayout defaultProfileLayout;
    LinearLayout profileToggleLayout;
    /**
     * Read from the preference store in onCreateView and again after a DNS refresh; when it is
     * null or has no user id, a login stops after the local save instead of registering online.
     */
    private OnlineUserModel onlineUser;
    private String friendlyName;
    private String username;
    private String password;
    /**
     * Holds the auth URL while redirects are resolved, then the base address with the auth path
     * stripped; that base is what gets saved and what the online registration sends.
     */
    private String portalUrl;
    /**
     * Token from the auth answer, set just before saveConnection stores it with the connection.
     */
    private String oneStreamToken = "";

    private String timeZone = "";
    private String epgMode = "Normal";
    private String epgOffset = "0";
    private String groupChannelNumbering = "Yes";
    /**
     * Expiry as Unix seconds, or -1 when the answer gave none; written by the login callback and
     * saved with the connection.
     */
    private long expireDate = -1;
    /**
     * Read at construction and again in bindViews and after a DNS refresh; decodeConfig replaces
     * its DNS list in place.
     */
    private RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    boolean isSubmitting = false;
    private String authUrl = "";


    /**
     * Handles the auth request. onSuccess acts on the errorMessage that onText leaves behind, so
     * it relies on the fetch task delivering the body to onText before calling onSuccess.
     */
    private ApiCallback loginCallback = new ApiCallback() {
        // Null means the last answer was accepted and saved; any text set here makes onSuccess
        // show it and restore the login button.
        private String errorMessage = null;
        private String pendingMessage = null;
        private boolean xstreamAdded = false;

        @Override
        public void onStart() {
            loginButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }

        @Override
        public void onSuccess() {
            UtilMethods.debugLog("test123_", String.valueOf(errorMessage));
            // With no error, onText has already stored the connection, so only the follow-up step
            // remains.
            if (errorMessage == null) {
                sessionManager.setLoginType("OneStream");
                // The playlist is registered online only when an online user with a user id exists
                // and the host activity's xstreamUser is set; otherwise the playlists tab opens at
                // once.
                if (onlineUser == null || (onlineUser != null && (onlineUser.getUserId() == null || activity.xstreamUser == null))) {
                    Toast.makeText(activity, "Playlist added successfully.", Toast.LENGTH_SHORT).show();
                    showPlaylistTab();
                } else {
                    UtilMethods.debugLog("online123_add_xstream", String.valueOf(activity.xstreamUser.getOnlineAddXstreamList()));
                    // The registration reports to addPlaylistCallback, which builds its body from
                    // the same credential fields and opens the playlists tab whether it succeeds
                    // or fails.
                    new JsonFetchTask(activity, 11111, activity.xstreamUser.getOnlineAddXstreamList(), null, addPlaylistCallback).execute();
                }
            } else {
                // errorMessage is cleared after the toast because this callback object is reused
                // for every login, and the next attempt must start without the old message.
                loginButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                loginButton.requestFocus();
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                errorMessage = null;
            }
        }

        @Override
        public void onText(String htmlString) {
            if (htmlString != null) {
                try {
                    JSONObject object = new JSONObject(htmlString);
                    // Only an answer carrying auth_token leads to a saved connection; any other
                    // JSON object sets the generic error.
                    if (object.has("auth_token")) {
                        String authToken = object.getString("auth_token");
                        String expire = object.getString("exp");
                        // On Android, getString on a JSON null yields the text "null", so that
                        // case leaves expireDate at -1, meaning no expiry; a missing "exp" throws.
                        if (expire != null && !expire.contains("null")) {
                            long expireDateTime = UtilMethods.parseDate(expire, "yyyy-MM-dd'T'HH:mm:ss.000000'Z'");
                            expireDate = expireDateTime / 1000L;
                        } else {
                            expireDate = -1;
                        }
                        // Both sides are in seconds. For example, if parseDate returns
                        // 1,700,000,000,000 ms, expireDate is 1,700,000,000; with the clock at
                        // 1,700,000,500 seconds, the account counts as expired. A value of -1
                        // skips the check.
                        if (expireDate != -1 && expireDate <= System.currentTimeMillis() / 1000L) {
                            errorMessage = activity.getString(R.string.str_error_account_no_longer_active);
                        } else {
                            // AccountValidator decides whether the token is usable; a rejected
                            // token is reported with the same message as an expired account.
                            if (!AccountValidator.isTokenInvalid(authToken)) {
                                oneStreamToken = authToken;
                                // Builds a user-info record for this login: username, portal URL
                                // and expiry come from the login, and the remaining fields get
                                // fixed text such as N/A.
                                XstreamUserInfoModel xstreamUser = new XstreamUserInfoModel();
                                xstreamUser.setUser_name(username);
                                xstreamUser.setAccount_status("N/A");
                                xstreamUser.setIs_trial("No");
                                xstreamUser.setActive_connection("1");
                                xstreamUser.setCreated_at("N/A");
                                xstreamUser.setTimezone("N/A");
                                xstreamUser.setUrl(portalUrl);
                                xstreamUser.setPort("N/A");
                                xstreamUser.setHttps_port("N/A");
                                xstreamUser.setServer_protocol("N/A");
                                xstreamUser.setRtmp_port("N/A");
                                xstreamUser.setTimestamp_now("N/A");
                                xstreamUser.setTime_now("N/A");
                                xstreamUser.setExpiry_date(String.valueOf(expireDate));
                                xstreamAdded = true;
                                // With multi-profile auto login on and the toggle selected, update
                                // is called with false on every saved connection before the new
                                // one is added as the default profile, so this must run before
                                // saveConnection.
                                if (isMultiProfileAutoLogin(remoteConfig) && profileToggleLayout.isSelected()) {
                                    List<ConnectionInfoModel> allConnections = ConnectionDatabase.getInstance(activity).getAllConnections();
                                    if (allConnections != null && !allConnections.isEmpty()) {
                                        for (ConnectionInfoModel connection : allConnections) {
                                            ConnectionDatabase.getInstance(activity).update(connection, false);
                                        }
                                    }
                                }
                                // The connection must be in the database before its id can be
                                // looked up by friendly name and portal URL and attached to the
                                // user-info record.
                                saveConnection();
                                xstreamUser.setConnection_id(ConnectionDatabase.getInstance(activity).getConnectionId(friendlyName, portalUrl));
                                ConnectionDatabase.getInstance(activity).saveXstreamUser(xstreamUser);
                            } else {
                                errorMessage = activity.getString(R.string.str_error_account_no_longer_active);
                            }
                        }
                    } else {
                        errorMessage = activity.getString(R.string.str_error_unknown);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is no JSON object, or a token answer without "exp", saved
                    // nothing, so it fails the login.
                    errorMessage = activity.getString(R.string.str_error_unknown);
                }
            }
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        // A failed request only restores the login button and shows the message as a long toast.
        @Override
        public void onError(String message, int code) {
            progressBar.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            loginButton.requestFocus();
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }

        @Nullable
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Nullable
        @Override
        public RequestBody getRequest() {
            // Posts the username and password as form parameters. The fields are read when the
            // body is built, so authenticate's onPostExecute sets them before it starts the fetch.
            return new ApiRequest.ApiRequestBuilder()
                    .setMethod(ApiRequest.TYPE_POST)
                    .addParam("username", username)
                    .addParam("password", password)
                    .build();
        }
    };
    /**
     * Registers the new playlist with the online list endpoint after the local save; the local
     * connection is kept in either outcome.
     */
    private ApiCallback addPlaylistCallback = new ApiCallback() {
        private boolean hasError;
        private String status = "";

        @Override
        public void onStart() {
            // Reset on each start because this callback object is reused across logins; a body
            // without an error flag then counts as success.
            hasError = false;
        }

        @Override
        public void onSuccess() {
            // An answer with its error flag set is handled as a failed online registration.
            if (hasError) {
                onError(status, 0);
                return;
            }
            Toast.makeText(activity, "Playlist added successfully.", Toast.LENGTH_SHORT).show();
            showPlaylistTab();
        }

        @Override
        public void onText(String htmlString) {
            try {
                JSONObject object = new JSONObject(htmlString);
                if (object.has("error")) {
                    // A missing error key leaves hasError false, and a body that fails to parse
                    // also leaves it false, so both reach the success toast.
                    hasError = object.getBoolean("error");
                }
                if (object.has("status")) {
                    status = object.getString("status");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        // Even on failure the playlists tab opens, since the playlist is already stored locally;
        // the toast only reports that the online copy was not added.
        @Override
        public void onError(String message, int code) {
            showPlaylistTab();
            Toast.makeText(activity, activity.getString(R.string.str_can_not_add_to_online_server), Toast.LENGTH_LONG).show();
        }

        @Nullable
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Nullable
        @Override
        public RequestBody getRequest() {
            // Sends the online user's id with the base portal URL, playlist name and credentials;
            // onlineUser is non-null here because onSuccess checks it before starting this
            // request.
            return new ApiRequest.ApiRequestBuilder()
                    .setMethod(ApiRequest.TYPE_POST)
                    .addParam("userid", onlineUser.getUserId())
                    .addParam("url", portalUrl)
                    .addParam("name", friendlyName)
                    .addParam("pwd", password)
                    .addParam("username", username)
                    .build();
        }
    };

    public LoginPortal1StreamFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the two strings under param1 and param2 in the arguments bundle; onCreate copies them
     * back when the fragment is created.
     */
    public static LoginPortal1StreamFragment newInstance(String param1, String param2) {
        LoginPortal1StreamFragment fragment = new LoginPortal1StreamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void onClick(View v) {
        // Only the login button leads to a network request. The chain runs validateInputs, then
        // checkDuplicatePlaylist, which calls authenticate, whose fetch reports to loginCallback.
        switch (v.getId()) {
            case R.id.btn_xstream_login:
                if (validateInputs()) {
                    AnalyticsHelper.getInstance().logScreen(this, "login");
                    AnalyticsHelper.logEvent("Login With OneStream Portal", requireActivity());
                    checkDuplicatePlaylist();
                }
                break;
            case R.id.btn_xstream_show_playlist:
                showPlaylistTab();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = SessionManager.Companion.getInstance();
        // This cast throws ClassCastException if the fragment is attached to any other activity.
        activity = (PlaylistLoginActivity) getActivity();
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_portal_fragment, container, false);
        bindViews(view);
        // Loaded here so the login path sees the online user stored as of view creation, or as of
        // the last DNS refresh.
        loadOnlineUser();
        bindRefreshDnsButton(view);
        AnalyticsHelper.getInstance().trackEvent("LOGIN ","Login With One stream Portal");

        return view;
    }
    /**
     * Fetches the main config from the configured URL. The button is greyed out and made
     * unclickable until an answer arrives, so a second refresh cannot start meanwhile.
     */
    private void refreshDns(View clickSource, View l) {

        clickSource.setClickable(false);
        clickSource.setFocusable(false);
        clickSource.setAlpha(0.5f);

        ConfigFetcher fetcher = new ConfigFetcher();
        fetcher.fetch(requireContext(), remoteConfig.getMain_config_url(), new ApiCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {

                // A callback arriving after the fragment is detached does nothing further, because
                // requireContext would throw.
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(requireContext(), "DNS Refreshed Successfully", Toast.LENGTH_SHORT).show();

                clickSource.setClickable(true);
                clickSource.setFocusable(true);
                clickSource.setAlpha(1f);

                // Saves the config as JSON in preferences, including the DNS list that onText just
                // replaced, then re-reads the shared config and the online user.
                MyApplication.getInstance().getPrefManager().setRemoteConfigJson(new Gson().toJson(remoteConfig));
                remoteConfig = MyApplication.getRemoteConfig();
                loadOnlineUser();

            }

            @Override
            public void onText(@Nullable String response) {

                // decodeConfig reads enc_level from the config and writes the new DNS list into
                // it, so there is nothing to do without one.
                if (remoteConfig == null) return;

                decodeConfig(response, remoteConfig, requireContext());
            }

            @Override
            public void onStream(@Nullable InputStream inputStream) {

            }

            @Override
            public void onError(@Nullable String message, int code) {
                clickSource.setClickable(true);
                clickSource.setFocusable(true);
                clickSource.setAlpha(1f);

                if (!isAdded()) {
                    return;
                }
                Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show();

            }

            @Nullable
            @Override
            public RequestBody getRequest() {
                return null;
            }

            @Nullable
            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }
        }, null);

    }

    /**
     * Decodes the fetched main config Base64 enc_level times, puts its app_dns list into the
     * config and returns the decoded JSON; null when there is nothing to read.
     */
    public static JSONObject decodeConfig(String response, RemoteConfigModel remoteConfig, Context context) {
        // A null or empty response, or an encLevel of -1, returns null before anything is cached
        // or decoded.
        long encLevel = remoteConfig.getEnc_level();
        if (response == null || response.equalsIgnoreCase("") || encLevel == -1)
            return null;
        // The raw, still-encoded answer is cached before decoding, so it is stored even if
        // decoding later fails.
        SplashActivity.cacheConfig(response, context);

        try {
            // The config payload is Base64-encoded encLevel times
            for (int i = 0; i < encLevel; i++) {
                // For example, with enc_level 2 the body is decoded twice before parsing; with 0
                // the response is parsed as it arrived.
                byte[] decodedBytes = Base64.decode(response, Base64.DEFAULT);
                response = new String(decodedBytes, StandardCharsets.UTF_8);
            }

            UtilMethods.debugLog("config123_ssss", response);

            JSONObject jObj = new JSONObject(response);

            // When app_dns is absent or not an array, the DNS list is left unchanged but the
            // parsed object is still returned.
            if (jObj.has("app_dns") && jObj.get("app_dns") instanceof JSONArray) {
                JSONArray jArrApp = jObj.getJSONArray("app_dns");

                ArrayList<DnsModel> appDnsArray = new ArrayList<>();

                if (jArrApp != null) {
                    for (int i = 0; i < jArrApp.length(); i++) {
                        JSONObject jObjApp = jArrApp.getJSONObject(i);
                        // Entries without url are skipped; a missing dns_title or dns_id becomes
                        // an empty string.
                        if (jObjApp.has("url")) {
                            DnsModel dnsModel = new DnsModel.Builder()
                                    .withDnsTitle(jObjApp.has("dns_title") ? jObjApp.getString("dns_title") : "")
                                    .withUrl(jObjApp.getString("url"))
                                    .withDnsID(jObjApp.has("dns_id") ? jObjApp.getString("dns_id") : "")
                                    .build();

                            appDnsArray.add(dnsModel);
                        }
                    }
                }
                // The list is replaced as a whole, so an empty app_dns array clears it.
                remoteConfig.setDnsArray(appDnsArray);
            }
            return jObj;
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        return null;
    }

    @SuppressLint("StaticFieldLeak")
    private void authenticate() {
        portalUrl = UtilMethods.cleanUrl(urlInput.getText().toString());

        if (!portalUrl.contains("http"))
            portalUrl = "http://" + portalUrl;


        portalUrl = portalUrl + "/play/b2c/v1/auth";




        // Redirect resolution runs as a background task, and the login request starts only in
        // onPostExecute, after it finishes.
        new AsyncLoadTask<Void, Void>() {
            // Kept so that a failed resolution can fall back to the unresolved auth URL.
            String originalUrl = portalUrl;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                loginButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.requestFocus();
            }

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    URL url = new URL(portalUrl);

                    // The URL that resolveRedirect returns replaces portalUrl for the steps that
                    // follow.
                    URL resolvedURL = LiveClassicFragment.resolveRedirect(url);

                    portalUrl = resolvedURL.toString();

                } catch (Exception e) {
                    e.printStackTrace();
                    portalUrl = originalUrl;
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Credentials and EPG defaults are captured here, just before the request, so the
                // request bodies and saveConnection use the values typed at submit time.
                friendlyName = nameInput.getText().toString();
                username = usernameInput.getText().toString();
                password = passwordInput.getText().toString();
                epgMode = "Normal";
                epgOffset = "0";
                groupChannelNumbering = "Yes";

                {
                    String authUrl;

                    // If the redirect target still carries the auth path, it becomes the auth URL
                    // and is stripped to give the base portal URL. Otherwise the path is appended
                    // to the resolved address, and portalUrl stays the base.
                    if (portalUrl.contains("/play/b2c/v1/auth")) {
                        authUrl = portalUrl;
                        portalUrl = authUrl.replace("/play/b2c/v1/auth", "");
                    } else {
                        authUrl = portalUrl + "/play/b2c/v1/auth";
                    }

                    UtilMethods.debugLog("auth1234_",authUrl);
                    LoginPortal1StreamFragment.this.authUrl = authUrl;

                    // The fetch reports to loginCallback, whose getRequest posts the credentials
                    // captured above.
                    new JsonFetchTask(activity, 11111, authUrl, null, loginCallback).execute();


                }
            }
        }.execute();
    }

    private void bindViews(View v) {
        // Reloads the config so the profile controls follow the latest setting each time the view
        // is built.
        remoteConfig = MyApplication.getRemoteConfig();
        nameInput = v.findViewById(R.id.et_xstream_name);
        usernameInput = v.findViewById(R.id.et_xstream_username);
        passwordInput = v.findViewById(R.id.et_xstream_password);
        urlInput = v.findViewById(R.id.et_xstream_url);
        loginButton = v.findViewById(R.id.btn_xstream_login);
        showPlaylistButton = v.findViewById(R.id.btn_xstream_show_playlist);
        progressBar = v.findViewById(R.id.progress_xstream);
        defaultProfileLayout = v.findViewById(R.id.ll_default_profile_selection);
        profileToggleLayout = v.findViewById(R.id.sf_linear);
        topScrollLayout = v.findViewById(R.id.ll_top_scroll);
        rememberText = v.findViewById(R.id.txt_remember);
        headerTitle = v.findViewById(R.id.txt_header_title);
        headerTitle.setText("One Stream API");
        loginButton.setOnClickListener(this);
        showPlaylistButton.setOnClickListener(this);

        // The default-profile controls are shown, and their click handlers set, only when
        // multi-profile auto login is on.
        if (isMultiProfileAutoLogin(remoteConfig)) {
            defaultProfileLayout.setVisibility(View.VISIBLE);
            rememberText.setOnClickListener(this::onRememberClicked);
            profileToggleLayout.setOnClickListener(this::onProfileLayoutClicked);
        } else {
            defaultProfileLayout.setVisibility(View.GONE);
        }
    }

    private void bindRefreshDnsButton(View v) {
        if (v == null)
            return;

        View refreshDnsBtn = v.findViewById(R.id.btnRefreshDns);

        // Looking up btnRefreshDns inside itself returns the same view, so the listener sits on
        // that button, and the button is also passed on as the view to disable during the refresh.
        View view = refreshDnsBtn.findViewById(R.id.btnRefreshDns);
        View.OnClickListener refreshDnsClickListener = view1 -> refreshDns(refreshDnsBtn, view1);
        view.setOnClickListener(refreshDnsClickListener);

    }

    /**
     * Checks the fields in order and stops at the first problem, setting an error on that field
     * and focusing it; for example, a username containing a space fails before the password is
     * looked at.
     */
    private boolean validateInputs() {
        if (nameInput.getText().toString().length() <= 0) {
            nameInput.setError(activity.getString(R.string.login_enter_friendly_name));
            nameInput.requestFocus();
            return false;
        }
        if (usernameInput.getText().toString().length() <= 0) {
            usernameInput.setError(activity.getString(R.string.login_enter_user_name));
            usernameInput.requestFocus();
            return false;
        }
        if (usernameInput.getText().toString().contains(" ")) {
            usernameInput.setError(activity.getString(R.string.login_enter_user_namevalid));
            usernameInput.requestFocus();
            return false;
        }
        // For the password, the space check runs before the empty check, so a single space reports
        // the invalid-password message.
        if (passwordInput.getText().toString().contains(" ")) {
            passwordInput.setError(activity.getString(R.string.login_enter_pass_valid));
            passwordInput.requestFocus();
            return false;
        }
        if (passwordInput.getText().toString().length() <= 0) {
            passwordInput.setError(activity.getString(R.string.login_enter_password));
            passwordInput.requestFocus();
            return false;
        }
        if (urlInput.getText().toString().contains(" ")) {
            urlInput.setError(activity.getString(R.string.login_enter_valid_url));
            urlInput.requestFocus();
            return false;
        }
        if (urlInput.getText().toString().length() <= 0) {
            urlInput.setError(activity.getString(R.string.login_enter_valid_url));
            urlInput.requestFocus();
            return false;
        }
        if (!urlInput.getText().toString().contains("http")) {
            urlInput.setError(activity.getString(R.string.str_error_url_contain_http));
            urlInput.requestFocus();
            return false;
        }
        if (!urlInput.getText().toString().contains(":")) {
            urlInput.setError(activity.getString(R.string.login_enter_valid_url));
            urlInput.requestFocus();
            return false;
        }
        return true;
    }

    public static boolean isMultiProfileAutoLogin(RemoteConfigModel remoteConfigModel) {
        // A null config or a missing value counts as off; the comparison ignores case, so TRUE
        // also turns the feature on.
        return remoteConfigModel != null && remoteConfigModel.getMulti_profile_auto_login() != null
                && remoteConfigModel.getMulti_profile_auto_login().equalsIgnoreCase("true");
    }

    private void onRememberClicked(View v) {
        // The remember text and the toggle area flip the same selection state, and that state
        // marks the new connection as the default profile.
        profileToggleLayout.setSelected(!profileToggleLayout.isSelected());
    }

    private void onProfileLayoutClicked(View v) {
        profileToggleLayout.setSelected(!profileToggleLayout.isSelected());
    }

    /**
     * Writes a connection from the fields the login flow filled; it runs inside
     * loginCallback.onText after the token and expiry are set.
     */
    private void saveConnection() {
        ConnectionInfoModel model = new ConnectionInfoModel();
        model.setFriendly_name(friendlyName);
        // The base portal URL is passed through cleanUrl before it is stored.
        model.setDomain_url(UtilMethods.cleanUrl(portalUrl));
        model.setUsername(username);
        model.setPassword(password);
        model.setType("onestream");
        model.setEpg_mode(epgMode);
        model.setEpg_offset(epgOffset);
        model.setGroup_channel_numbering(groupChannelNumbering);
        model.setOnline(false);
        model.setExpire_date(expireDate);
        model.setOneStream(true);
        model.setXstreamTimeZone(timeZone);
        model.setOneStreamToken(oneStreamToken);
        // Marked as the default login profile only when the feature is on and the toggle is
        // selected.
        model.setIs_default_login_profile((isMultiProfileAutoLogin(remoteConfig) && profileToggleLayout.isSelected()));

        ConnectionDatabase.getInstance(activity).addConnection(model);
    }

    @SuppressLint("StaticFieldLeak")
    private void checkDuplicatePlaylist() {
        // Saved connections are loaded in a background task and compared with the typed name on
        // the main thread.
        new AsyncLoadTask<Void, Void>() {
            List<ConnectionInfoModel> connections;
            ArrayList<String> friendlyNames;

            @Override
            public Void doInBackground(Void... aVoid) {
                connections = ConnectionDatabase.getInstance(activity).getAllConnections();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // With no saved connections there is nothing to clash with, so the login goes
                // ahead.
                if (connections == null || connections.isEmpty()) {
                    authenticate();
                    return;
                }
                friendlyNames = new ArrayList<>();
                for (ConnectionInfoModel conn : connections) {
                    friendlyNames.add(conn.getFriendly_name());
                }
                if (friendlyNames != null && !friendlyNames.isEmpty()) {
                    // A login is stopped only when the typed name exactly equals a saved friendly
                    // name; in that case the case-insensitive loop below finds it and shows the
                    // error, and any other name goes on to authenticate.
                    if (!friendlyNames.contains(nameInput.getText().toString())) {
                        authenticate();
                    } else {
                        boolean isFriendlyNameExist = false;
                        for (String friendlyName : friendlyNames) {
                            if (friendlyName.equalsIgnoreCase(nameInput.getText().toString())) {
                                isFriendlyNameExist = true;
                                break;
                            }
                        }
                        if (isFriendlyNameExist) {
                            nameInput.setError(activity.getString(R.string.already_playlist_exist_error));
                            nameInput.requestFocus();
                            Toast.makeText(activity, "" + activity.getString(R.string.already_playlist_exist_error), Toast.LENGTH_LONG).show();
                        } else {
                            authenticate();
                        }
                    }
                } else {
                    authenticate();
                }
            }
        }.execute();
    }

    /**
     * Sets the activity's openPlaylist flag before switching to the playlists tab.
     */
    private void showPlaylistTab() {
        activity.openPlaylist = true;
        activity.setCurrentTab(PlaylistLoginActivity.TAB_PLAYLISTS);
    }

    private void loadOnlineUser() {
        // Re-read on each call, so a change to the stored online user is picked up by the next
        // login.
        onlineUser = MyApplication.getInstance().getPrefManager().getOnlineUser();
    }
}
