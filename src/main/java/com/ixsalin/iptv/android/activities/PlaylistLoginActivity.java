/*
 * Swaps one fragment in a container built in code between the login form and a list of saved
 * playlists. The list reads the connections from the database off the main thread and shows their
 * names plus an add row. Tapping a name opens that connection for loading; tapping the add row
 * switches the activity back to the login tab through setCurrentTab.
 */
package com.ixsalin.iptv.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.fragments.logins.LoginPortal1StreamFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.XstreamUserInfoModel;

import java.util.ArrayList;
import java.util.List;

import app.http.AsyncLoadTask;

/** The login tab and the playlists tab (2). */
public class PlaylistLoginActivity extends FragmentActivity {
    /**
     * Tab values for setCurrentTab; any value other than TAB_PLAYLISTS, such as 1, shows the
     * login.
     */
    public static final int TAB_LOGIN = 0;
    public static final int TAB_PLAYLISTS = 2;
    public XstreamUserInfoModel xstreamUser;
    public boolean openPlaylist;
    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A generated id gives the container built in code an id that the fragment manager can
        // target.
        containerId = View.generateViewId();
        container.setId(containerId);
        setContentView(container);
        // This runs on every creation, so the login is the first page shown each time.
        setCurrentTab(TAB_LOGIN);
    }

    public void setCurrentTab(int tab) {
        Fragment page = tab == TAB_PLAYLISTS ? new PlaylistsFragment() : LoginPortal1StreamFragment.newInstance("", "");
        // commitNow swaps the page before this method returns, not on a later frame.
        getSupportFragmentManager().beginTransaction().replace(containerId, page).commitNow();
    }

    /** The saved playlists; opening one loads its data. The last row adds another. */
    public static class PlaylistsFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ListView list = new ListView(requireContext());
            // The list is returned empty and is filled once the background read finishes.
            new AsyncLoadTask<Void, List<ConnectionInfoModel>>() {
                @Override
                public List<ConnectionInfoModel> doInBackground(Void... voids) {
                    return ConnectionDatabase.getInstance(list.getContext()).getAllConnections();
                }

                @Override
                public void onPostExecute(List<ConnectionInfoModel> connections) {
                    List<String> names = new ArrayList<>();
                    for (ConnectionInfoModel connection : connections) {
                        names.add(connection.getFriendly_name());
                    }
                    // The add row sits after the connections, so with 2 playlists positions 0 and
                    // 1 open a playlist and position 2 is the add row.
                    names.add("+ Add playlist");
                    list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, names));
                    list.setOnItemClickListener((parent, view, position, id) -> {
                        if (position < connections.size()) {
                            startActivity(new Intent(getActivity(), FetchDataActivity.class)
                                    .putExtra("connectionInfoModel", connections.get(position)));
                        } else {
                            ((PlaylistLoginActivity) requireActivity()).setCurrentTab(TAB_LOGIN);
                        }
                    });
                }
            }.execute();
            return list;
        }
    }
}
