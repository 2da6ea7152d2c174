/*
 * Loads the account's reminders from the database off the main thread, then sorts them by time
 * into five lists and hands them with five fixed section markers to RecordingMultiAdapter. The
 * fragment listens for removals from that adapter and reloads everything from the database, so the
 * screen follows the stored reminders rather than an edited copy. The connection comes from the
 * arguments set by newInstance.
 */
package com.ixsalin.iptv.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.models.BaseFakeModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.purple.iptv.smart.oneplayer.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.http.AsyncLoadTask;
import app.quadefen.RecordingMultiAdapter;
import app.ui.binding.RemainderListFragmentBinding;

/**
 * The reminders in five sections: running now (99), later today (100), tomorrow (101), later
 * (102), and reminded and ended (103).
 */
public class RemainderListFragment extends Fragment implements RecordingMultiAdapter.OnReminderRemovedListener {
    private RemainderListFragmentBinding binding;
    private ConnectionInfoModel connection;

    public static RemainderListFragment newInstance(ConnectionInfoModel connection) {
        RemainderListFragment fragment = new RemainderListFragment();
        Bundle args = new Bundle();
        args.putParcelable("connectionInfoModel", connection);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before load so the background query has the account uid.
        connection = requireArguments().getParcelable("connectionInfoModel");
        binding = RemainderListFragmentBinding.inflate(inflater, container, false);
        binding.headerView.titleText.setText(R.string.str_dashboard_reminders);
        binding.recyclerCategory.setLayoutManager(new LinearLayoutManager(requireContext()));
        load();
        return binding.getRoot();
    }

    private void load() {
        new AsyncLoadTask<Void, List<LiveChannelModelforsc>>() {
            @Override
            public List<LiveChannelModelforsc> doInBackground(Void... voids) {
                return ConnectionDatabase.getInstance(requireContext()).getReminders(connection.getUid());
            }

            @Override
            public void onPostExecute(List<LiveChannelModelforsc> reminders) {
                show(reminders);
            }
        }.execute();
    }

    private void show(List<LiveChannelModelforsc> reminders) {
        // Day bounds come from local midnight: the next midnight starts tomorrow and the one after
        // ends it. Calendar.add carries over into the year, so the last day of a year still rolls
        // into the next.
        long now = System.currentTimeMillis();
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_YEAR, 1);
        long tomorrow = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_YEAR, 1);
        long afterTomorrow = day.getTimeInMillis();
        List<LiveChannelModelforsc> current = new ArrayList<>(), today = new ArrayList<>(), nextDay = new ArrayList<>(),
                future = new ArrayList<>(), ended = new ArrayList<>();
        for (LiveChannelModelforsc reminder : reminders) {
            (reminder.getEnd_time() <= now ? ended : reminder.getStart_time() <= now ? current
                    : reminder.getStart_time() < tomorrow ? today : reminder.getStart_time() < afterTomorrow ? nextDay : future).add(reminder);
        }
        ArrayList<BaseFakeModel> sections = new ArrayList<>();
        // All five markers are always added, even for empty lists; the adapter receives the lists
        // in its own order, ended first.
        for (int type = 99; type <= 103; type++) {
            sections.add(new BaseFakeModel(type));
        }
        // The no-data text depends on the whole list, not on any one section.
        binding.textNoData.setVisibility(reminders.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerCategory.setAdapter(new RecordingMultiAdapter(connection, sections, ended, future, today, nextDay, current,
                requireActivity(), this));
    }

    @Override
    public void onReminderRemoved() {
        // Reloads from the database instead of editing the shown lists, so sections are sorted
        // again against the current time.
        load();
    }
}
