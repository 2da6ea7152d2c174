/*
 * Builds a vertical list of reminder sections, one row per entry in items, where each entry's view
 * type picks which of the supplied channel lists (current, today, tomorrow, future or
 * reminded-and-ended) the row shows. Each row is a RecordingItemView that, in its constructor,
 * inflates the shared section layout, fills the label and count, and either shows an empty message
 * or attaches a ReminderAdapter over that section's list. A long press on a reminder opens a popup
 * with delete and close options. Delete asks for confirmation, then drops the entry from the
 * section's list, refreshes that section, deletes the stored reminder, cancels its alarm and
 * notifies the removal listener. Only rows in the current section start playback on a tap.
 */
package app.quadefen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialoghelper.RecordingUtils;
import app.http.AsyncLoadTask;
import helper.DialogHelper;

import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.activities.RemainderTVActivity;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.models.BaseFakeModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.ixsalin.iptv.android.models.ViewWrapper;
import com.ixsalin.iptv.android.services.MyIntentService;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor stores the caller's list references rather than copies, so a deletion made from
 * any row also shrinks the list the caller passed in.
 */
public class RecordingMultiAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "RecordingMultiAdapter";
    /**
     * Must be an Activity: the constructor casts it to read the display size, and it is also used
     * to inflate layouts, start playback and reach system services.
     */
    public Context context;
    /**
     * Each element's getViewType decides which section a row shows, and the number of rows equals
     * this list's size.
     */
    public ArrayList<BaseFakeModel> items;
    /**
     * May be null; showConfirmDialog checks it before calling onReminderRemoved.
     */
    public OnReminderRemovedListener removalListener;
    /**
     * Handed to the playback activity as the "connectionInfoModel" extra when a current reminder
     * is tapped.
     */
    public ConnectionInfoModel connectionInfo;
    public int defaultLimit = 150;
    /**
     * Filled once in the constructor from the default display, in pixels.
     */
    public int screenWidth, screenHeight;
    /**
     * mListforalready backs the view type 103 section and mListforfuture the 102 section.
     */
    public List<LiveChannelModelforsc> mListforalready,mListforfuture;

    /**
     * todayList backs view type 100 and tomorrowList view type 101; currentList backs view type 99
     * and is read through getCurrentList.
     */
    public List<LiveChannelModelforsc> todayList, tomorrowList, currentList;
    /**
     * Casting context to Activity throws ClassCastException for any other kind of Context, so
     * callers must pass the hosting Activity.
     */
    public RecordingMultiAdapter(ConnectionInfoModel connectionInfoModel, ArrayList<BaseFakeModel> items, List<LiveChannelModelforsc> mListforalready, List<LiveChannelModelforsc> mListforfuture, List<LiveChannelModelforsc> todayList, List<LiveChannelModelforsc> tomorrowList, List<LiveChannelModelforsc> currentList, Context context, OnReminderRemovedListener removalListener) {
        connectionInfo = connectionInfoModel;
        this.items = items;
        this.mListforalready = mListforalready;
        this.mListforfuture = mListforfuture;
        this.todayList = todayList;
        this.tomorrowList = tomorrowList;
        this.currentList = currentList;
        this.context = context;
        this.removalListener = removalListener;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = (Activity) context;
        // getMetrics fills displayMetrics in place; the height and width read next are the default
        // display's size in pixels.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        System.out.println("window height" + screenHeight);
        screenWidth = displayMetrics.widthPixels;
    }

    @Override
    public int getItemCount() {
        // Logs on every call, and RecyclerView calls this often during layout.
        Log.e(TAG, "getItemCount: "+items.size() );
        return items.size();

    }


    @Override
    public int getItemViewType(int position) {
        // position must be a valid index into items; the returned type is then passed unchanged to
        // onCreateViewHolder.
        Log.e(TAG, "getItemViewType:qqq "+items.get(position).getViewType() );
        Log.e(TAG, "getItemViewType:aaa "+position );
        return items.get(position).getViewType();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row's whole content is built here, in the RecordingItemView constructor, from
        // whichever list matches viewType at the moment of creation.
        return new ViewWrapper<RecordingItemView>(new RecordingItemView(this, context, viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int listPosition) {
        // Both switch branches leave the row as it is, so what a row shows is fixed when it is
        // created; a recycled holder of the same type keeps the section it was built with.
        RecordingItemView view = (RecordingItemView) holder.itemView;
        Log.e(TAG, "onBindViewHolder: listPosition" + listPosition);
        switch (holder.getItemViewType()) {
            case 333:
                break;
            default:
                break;


        }
    }


    /**
     * One section row. The constructor switches on the view type: 99 current, 100 today, 101
     * tomorrow, 102 future, 103 reminded and ended. Each known case inflates the same
     * layoutrecording layout and wires a ReminderAdapter over the matching outer list.
     */
    public class RecordingItemView extends FrameLayout {

        public VerticalGridView recyclerView;
        public TextView labelText, countText,emptyText;
        /**
         * Kept so that showPopup can dismiss an already open popup before opening a new one, which
         * leaves at most one popup per row.
         */
        public PopupWindow popupWindow;
        /**
         * The item listeners read this field when they are called, not when they are created. By
         * the time a long press arrives it already holds the adapter built in the same constructor
         * branch.
         */
        public ReminderAdapter adapter;
        public LinearLayout dashboardLayout;
        /**
         * Updated by the grid's child-selection listener to the focused child's adapter position.
         */
        public int selectedPosition;
        public RecordingItemView(@NonNull RecordingMultiAdapter outerAdapter, Context context, int viewType) {
            super(context);
            switch (viewType) {

                // Current section: the only branch whose tap handler plays the channel. Its list
                // is read through getCurrentList each time, so it always reflects the adapter's
                // currentList field.
                case 99:
                    inflate(context, R.layout.layoutrecording, this);
                    dashboardLayout = findViewById(R.id.rcldashvoardvideos);
                    labelText = findViewById(R.id.txtfreelable);
                    countText = findViewById(R.id.txthowmuch);
                    recyclerView = findViewById(R.id.recyclerView);

                    emptyText = findViewById(R.id.text_no_data);

                    // The count is the list size followed directly by the reminders string; for
                    // example, three entries give "3" joined to that resource text.
                    countText.setText(getCurrentList(RecordingMultiAdapter.this).size()+RecordingMultiAdapter.this.context.getResources().getString(R.string.reminders));
                    labelText.setText(RecordingMultiAdapter.this.context.getResources().getString(R.string.currently_running_reminder));

                    // An empty list shows the no-reminder message and removes the grid from layout
                    // (GONE), so no adapter is created for this row.
                    if (getCurrentList(RecordingMultiAdapter.this)==null || getCurrentList(RecordingMultiAdapter.this).isEmpty())
                    {

                        emptyText.setVisibility(View.VISIBLE);
                        emptyText.setText(RecordingMultiAdapter.this.context.getResources().getString(R.string.no_reminder_found_for_current));
                        recyclerView.setVisibility(GONE);
                    }else
                    {
                        emptyText.setVisibility(View.GONE);
                        recyclerView.setVisibility(VISIBLE);

                        // The ReminderAdapter receives the same list object, so removing an item
                        // from it in showConfirmDialog is visible to this adapter after
                        // notifyDataSetChanged.
                        adapter = new ReminderAdapter(
                                RecordingMultiAdapter.this.context,
                                getCurrentList(RecordingMultiAdapter.this),
                                new ReminderAdapter.ItemListener() {
                                    @Override
                                    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                                        // Plays the tapped channel, using the adapter position to
                                        // index the current list.
                                        playChannel(getCurrentList(RecordingMultiAdapter.this), holder, position);
                                    }

                                    @Override
                                    public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                                        LiveChannelModelforsc modelforsc = getCurrentList(RecordingMultiAdapter.this).get(position);
                                        View itemView = holder.itemView;
                                        if (itemView != null) {
                                            // Pass the correct list and adapter instance
                                            showPopup(itemView, getCurrentList(RecordingMultiAdapter.this), position, adapter);
                                        }
                                    }
                                }
                        );

                        // Each time focus moves to a child in the grid, its position is saved in
                        // selectedPosition.
                        recyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;
                            }
                        });
                        // A vertical LinearLayoutManager is set before the adapter so the grid
                        // lays its items out as a single column.
                        recyclerView.setLayoutManager(new LinearLayoutManager(RecordingMultiAdapter.this.context));
                        recyclerView.setAdapter(adapter);

                    }


                    break;
                // Today section: same layout and wiring as the current section, but the label is
                // the literal text "Today" and taps do nothing.
                case 100:
                    inflate(context, R.layout.layoutrecording, this);
                    dashboardLayout = findViewById(R.id.rcldashvoardvideos);
                    labelText = findViewById(R.id.txtfreelable);
                    countText = findViewById(R.id.txthowmuch);
                    recyclerView = findViewById(R.id.recyclerView);
                    emptyText = findViewById(R.id.text_no_data);

                    countText.setText(todayList.size()+RecordingMultiAdapter.this.context.getResources().getString(R.string.reminders));
                    labelText.setText("Today");

                    if (todayList==null || todayList.isEmpty())
                    {

                        emptyText.setVisibility(View.VISIBLE);
                        emptyText.setText(RecordingMultiAdapter.this.context.getResources().getString(R.string.no_reminder_found_for_today));
                        recyclerView.setVisibility(GONE);
                    }else
                    {

                        emptyText.setVisibility(View.GONE);
                        recyclerView.setVisibility(VISIBLE);

                        adapter = new ReminderAdapter(
                                RecordingMultiAdapter.this.context,
                                todayList,
                                new ReminderAdapter.ItemListener() {
                                    // Tapping a today reminder does nothing; only a long press
                                    // (the popup) acts on it.
                                    @Override
                                    public void onItemClick(RecyclerView.ViewHolder holder, int position) {

                                    }

                                    @Override
                                    public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                                        LiveChannelModelforsc modelforsc = todayList.get(position);
                                        View itemView = holder.itemView;
                                        if (itemView != null) {
                                            // Pass the correct list and adapter instance
                                            showPopup(itemView, todayList, position,adapter);
                                        }
                                    }
                                }
                        );

                        recyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;
                            }
                        });
                        recyclerView.setLayoutManager(new LinearLayoutManager(RecordingMultiAdapter.this.context));
                        recyclerView.setAdapter(adapter);

                    }

                    break;
                // Tomorrow section, labelled from R.string.tomorrow; taps do nothing, and a long
                // press opens the delete popup over tomorrowList.
                case 101:
                    inflate(context, R.layout.layoutrecording, this);

                    labelText = findViewById(R.id.txtfreelable);
                    countText = findViewById(R.id.txthowmuch);
                    countText.setText(tomorrowList.size()+RecordingMultiAdapter.this.context.getResources().getString(R.string.reminders));
                    recyclerView = findViewById(R.id.recyclerView);

                    labelText.setText(R.string.tomorrow);

                    emptyText = findViewById(R.id.text_no_data);

                    if (tomorrowList==null || tomorrowList.isEmpty())
                    {

                        emptyText.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(GONE);
                        emptyText.setText(R.string.no_reminder_found_for_tomorrow);
                    }else
                    {
                        emptyText.setVisibility(View.GONE);
                        recyclerView.setVisibility(VISIBLE);

                        adapter  = new ReminderAdapter(
                                RecordingMultiAdapter.this.context,
                                tomorrowList,
                                new ReminderAdapter.ItemListener() {
                                    @Override
                                    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                                        // Do nothing

                                    }

                                    @Override
                                    public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                                        LiveChannelModelforsc modelforsc = tomorrowList.get(position);
                                        View itemView = holder.itemView;
                                        if (itemView != null) {
                                            // Pass the correct list and adapter instance
                                            showPopup(itemView, tomorrowList, position,adapter);
                                        }
                                    }
                                }
                        );
                        recyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;
                            }
                        });
                        recyclerView.setLayoutManager(new LinearLayoutManager(RecordingMultiAdapter.this.context));
                        recyclerView.setAdapter(adapter);
                    }

                    break;

                // Future section. When its list is empty, the grid, label and count are all
                // hidden, and the empty message keeps whatever state the layout gives it.
                case 102:
                    inflate(context, R.layout.layoutrecording, this);
                    labelText = findViewById(R.id.txtfreelable);
                    countText = findViewById(R.id.txthowmuch);
                    recyclerView = findViewById(R.id.recyclerView);

                    emptyText = findViewById(R.id.text_no_data);

                    if (mListforfuture!=null && !mListforfuture.isEmpty())
                    {
                        // The label is the literal "Future". In this branch the grid's visibility
                        // is not set, so it keeps the visibility the layout declares.
                        countText.setText(mListforfuture.size()+RecordingMultiAdapter.this.context.getResources().getString(R.string.reminders));
                        labelText.setText("Future");

                        emptyText.setVisibility(View.GONE);

                        adapter = new ReminderAdapter(
                                RecordingMultiAdapter.this.context,
                                mListforfuture,
                                new ReminderAdapter.ItemListener() {
                                    @Override
                                    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                                        //Donothing
                                    }

                                    @Override
                                    public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                                        LiveChannelModelforsc modelforsc = mListforfuture.get(position);
                                        View itemView = holder.itemView;
                                        if (itemView != null) {
                                            // Pass the correct list and adapter instance
                                            showPopup(itemView, mListforfuture, position,adapter);
                                        }
                                    }


                                }
                        );

                        recyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;
                            }
                        });
                        recyclerView.setLayoutManager(new LinearLayoutManager(RecordingMultiAdapter.this.context));
                        recyclerView.setAdapter(adapter);




                    }else{
                        recyclerView.setVisibility(View.GONE);
                        labelText.setVisibility(View.GONE);
                        countText.setVisibility(View.GONE);
                    }

                    break;
                // Reminded-and-ended section, fed by mListforalready; taps do nothing, and a long
                // press offers deletion.
                case 103:
                    inflate(context, R.layout.layoutrecording, this);

                    labelText = findViewById(R.id.txtfreelable);
                    countText = findViewById(R.id.txthowmuch);
                    countText.setText(mListforalready.size()+RecordingMultiAdapter.this.context.getResources().getString(R.string.reminders));
                    recyclerView = findViewById(R.id.recyclerView);

                    labelText.setText(R.string.reminded_and_ended);

                    emptyText = findViewById(R.id.text_no_data);

                    if (mListforalready==null || mListforalready.isEmpty())
                    {

                        emptyText.setVisibility(View.VISIBLE);
                        emptyText.setText(R.string.no_reminder_found);
                        recyclerView.setVisibility(GONE);
                    }else
                    {

                        emptyText.setVisibility(View.GONE);
                        recyclerView.setVisibility(VISIBLE);

                        adapter= new ReminderAdapter(
                                RecordingMultiAdapter.this.context,
                                mListforalready,

                                new ReminderAdapter.ItemListener() {
                                    @Override
                                    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                                       // Donothing

                                    }

                                    @Override
                                    public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                                        LiveChannelModelforsc modelforsc = mListforalready.get(position);
                                        View itemView = holder.itemView;
                                        if (itemView != null) {
                                            // Pass the correct list and adapter instance
                                            showPopup(itemView, mListforalready, position, adapter);
                                        }
                                    }

                                }
                        );

                        recyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;
                            }
                        });
                        recyclerView.setLayoutManager(new LinearLayoutManager(RecordingMultiAdapter.this.context));
                        recyclerView.setAdapter(adapter);
                    }

                    break;


                // Any other view type inflates nothing, so the row is an empty FrameLayout.
                default:
                    break;


            }

        }
        //for remainder
        @SuppressLint("StaticFieldLeak")
        public final void removeReminder(final LiveChannelModelforsc modelforsc) {
            // A null model returns at once: nothing is deleted, no alarm is cancelled and no toast
            // is shown.
            if (modelforsc != null) {
                // Two steps: the reminder is deleted by uid in doInBackground, then the alarm is
                // cancelled and the toast shown in onPostExecute.
                new AsyncLoadTask<Void, Void>() {
                    @Override
                    public Void doInBackground(Void... voids) {
                        ConnectionDatabase.getInstance(context).deleteReminder(modelforsc.getUid());
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void voidData) {
                        super.onPostExecute(voidData);
                        // AlarmManager.cancel only removes an alarm whose PendingIntent matches
                        // this one: same target component, MyIntentService, and same request code,
                        // the uid cast to int (uid 42 gives request code 42).
                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        Intent intent = new Intent(context, MyIntentService.class);
                        PendingIntent pendingIntent = null;
                        // API 31+ requires an explicit mutability flag
                        if (Build.VERSION.SDK_INT >= 31) {
                            Log.e(TAG, "newNotification if....: ");

                            pendingIntent = PendingIntent.getBroadcast(
                                    context, (int) modelforsc.getUid(), intent,
                                    PendingIntent.FLAG_MUTABLE);
                        } else {

                            // Below API 31 the same request is built with FLAG_UPDATE_CURRENT, so
                            // the cancel still looks up the matching intent.
                            pendingIntent = PendingIntent.getBroadcast(
                                    context, (int) modelforsc.getUid(), intent,
                                    PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        // The null check guards the cancel; no flag used here asks getBroadcast to
                        // return null when nothing matches.
                        if (pendingIntent != null) {
                            alarmManager.cancel(pendingIntent);
                        }

                        // The toast is shown once onPostExecute has run, whether or not a matching
                        // alarm was found.
                        Toast.makeText(context, "Reminder Removed Successfully", Toast.LENGTH_SHORT).show();

                    }
                }.execute();
            }
        }
        /**
         * Builds a small anchored menu for the reminder at position in mList. adapter is passed
         * through so that a confirmed delete can refresh the section that was long-pressed.
         */
        public final void showPopup(View anchorView, final List<LiveChannelModelforsc> mList, final int position, final ReminderAdapter adapter) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }

            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View popupView = inflater.inflate(R.layout.layout_popup, null);

            RecyclerView recyclerPopup = popupView.findViewById(R.id.recycler_popup);
            recyclerPopup.setLayoutManager(new LinearLayoutManager(context));

            // Width comes from the popup_dialog_width dimension and height wraps the options. The
            // final true makes the popup focusable, so it takes key input while open.
            popupWindow = new PopupWindow(
                    popupView,
                    (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
            );

            LiveChannelModelforsc modelforsc = mList.get(position);

            // Two options in fixed order: delete at index 0 and close at index 1.
            ArrayList<String> options = new ArrayList<>();
            options.add(context.getString(R.string.str_delete));
            options.add(context.getString(R.string.popup_close));

            OptionsAdapter popupAdapter = new OptionsAdapter(context, options, new OptionsAdapter.PopupItemListener() {
                @Override
                public void onItemClick(OptionsAdapter.OptionViewHolder holder, int pos) {
                    // The choice is matched by its text against the delete string; any other
                    // option, here close, only dismisses the popup.
                    String selected = options.get(pos);
                    if (selected.equals(context.getString(R.string.str_delete))) {
                        // Passes an empty name, so the confirmation dialog gets no reminder name.
                        showConfirmDialog("", mList, position, adapter);
                    }
                    // Runs after the delete branch has requested the dialog, so the popup closes
                    // for either option.
                    popupWindow.dismiss();
                }
            });

            recyclerPopup.setAdapter(popupAdapter);

            // showAsDropDown places the popup under the anchor's bottom-left corner. For a 400 by
            // 80 px anchor, the offsets 200 and -80 move it half the width right and up to the
            // anchor's top edge.
            if (popupWindow != null && anchorView != null) {
                int xOffset = anchorView.getWidth() / 2;
                int yOffset = -anchorView.getHeight();
                popupWindow.showAsDropDown(anchorView, xOffset, yOffset);
            }
        }
        /**
         * Shows the confirmation dialog for one reminder. Deletion runs only from onConfirm, so
         * dismissing the dialog leaves the list, database and alarm unchanged.
         */
        public final void showConfirmDialog(String name, final List<LiveChannelModelforsc> mList, final int position, final ReminderAdapter adapter) {
            RecordingUtils.showDialog(
                    context,
                    name,
                    new DialogHelper.DialogCallbacks.OnConfirmListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // The model is read before removal, so it still refers to the
                            // confirmed entry when it is passed to removeReminder.
                            LiveChannelModelforsc modelforsc = mList.get(position);
                            // The local list is only changed, and the section only refreshed, when
                            // an adapter was given. The stored reminder is deleted either way.
                            if (adapter != null) {
                                // mList is the caller's list, so removing by index also shortens
                                // the list the outer adapter holds.
                                mList.remove(position);
                                adapter.notifyDataSetChanged();
                            }
                            removeReminder(modelforsc);
                            // The listener is called right after removeReminder starts its task,
                            // not from its onPostExecute.
                            if (removalListener != null) {
                                removalListener.onReminderRemoved();
                            }
                        }
                    }
            );
        }
        /**
         * Opens RemainderTVActivity for the reminder at pos. The extras give the connection, the
         * group name "all", the media type "live_fullscreen" and the chosen channel model.
         */
        public final void playChannel(
                final List<LiveChannelModelforsc> mList,
                final RecyclerView.ViewHolder holder,
                final int pos) {

            LiveChannelModelforsc modelforsc = mList.get(pos);
            Intent intent = new Intent(context, RemainderTVActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("currentlySelectedGroupName", "all");
            intent.putExtra("media_type", "live_fullscreen");
            intent.putExtra("currentPlayingChannel", modelforsc);
            context.startActivity(intent);
        }
    }
    /**
     * Returns the adapter's currentList reference itself, which can be null; the row for view type
     * 99 reads it through this method.
     */
    public static List<LiveChannelModelforsc> getCurrentList(RecordingMultiAdapter adapter) {
        return adapter.currentList;
    }
    /**
     * Implemented by the host; onReminderRemoved is called once for each confirmed deletion from
     * any section.
     */
    public interface OnReminderRemovedListener {
        void onReminderRemoved();
    }


}
