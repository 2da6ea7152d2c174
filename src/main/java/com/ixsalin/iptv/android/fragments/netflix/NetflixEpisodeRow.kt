/*
 * Shows Leanback rows of cards for menu entries, live channels, movies, series and episodes inside
 * NetflixMovieSeriesDetailActivity, built from HomeContentGroup lists that BrowserViewModel
 * publishes through LiveData. onActivityCreated reads the host activity's connection and remote
 * config, installs the selection and click listeners, obtains the activity-scoped view model and
 * subscribes the observers. The home, movie and show observers feed loadContentHome, which turns
 * each group into a ListRow through makeRowWithHeader, builds a fresh RowsArrayAdapter and
 * attaches it only after the fragment transition ends. The selection listener stores the current
 * item, view holder and row position in fields and in the view model, and the live preview
 * runnable reads those fields. The click listener routes each card by its type to activities,
 * dialogs, playback or category tasks, and it needs mContext, connectionInfoModel and
 * remoteConfigModel already set.
 */
package com.ixsalin.iptv.android.fragments.netflix

import adapter.RowsArrayAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.FragmentTransitionAnimator
import com.google.gson.Gson
import com.purple.iptv.smart.oneplayer.R
import com.ixsalin.iptv.android.MyApplication
import com.ixsalin.iptv.android.activities.CategoryListActivity
import com.ixsalin.iptv.android.activities.DashBoardActivity
import com.ixsalin.iptv.android.activities.FetchDataActivity
import com.ixsalin.iptv.android.activities.LiveTVActivity
import com.ixsalin.iptv.android.activities.MultiScreenActivity
import com.ixsalin.iptv.android.activities.NetflixMovieSeriesDetailActivity
import com.ixsalin.iptv.android.activities.SettingsFragmentActivity
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment
import com.ixsalin.iptv.android.fragments.l19.CategoryAddFragment
import com.ixsalin.iptv.android.fragments.l19.MenuAddRemoveFragment
import com.ixsalin.iptv.android.models.BaseModel
import com.ixsalin.iptv.android.models.ColorModel
import com.ixsalin.iptv.android.models.ConnectionInfoModel
import com.ixsalin.iptv.android.models.HomeContentGroup
import com.ixsalin.iptv.android.models.LiveChannelModel
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel
import com.ixsalin.iptv.android.models.MenuModel
import com.ixsalin.iptv.android.models.PlayerModel
import com.ixsalin.iptv.android.models.RemoteConfigModel
import com.ixsalin.iptv.android.models.SeriesInfoModel
import com.ixsalin.iptv.android.models.SeriesModel
import com.ixsalin.iptv.android.models.VodModel
import com.ixsalin.iptv.android.models.mode_code.ModelServerinfo
import com.ixsalin.iptv.android.models.mode_code.ServerInfo
import com.ixsalin.iptv.android.utils.UtilMethods
import com.ixsalin.iptv.android.views.ChannelCardView
import media.MediaType
import common.ViewModelFactoryProvider
import app.constants.AppConstants
import browser.DashboardSection
import app.constants.PluginPackages
import app.dialoghelper.PluginUtils
import browser.AnimatorFactory
import helper.DialogHelper
import helper.ParentalControlHelper
import network.NetworkUtils
import presenter.BrowseRowPresenter
import app.ui.channels.ChannelCardPresenter
import presenter.CustomListRowPresenter
import presenter.LiveCardPresenter
import presenter.MenuCardPresenter
import presenter.PosterCardPresenter
import presenter.VodSeriesCardPresenter
import viewmodels.BrowserViewModel

/**
 * Rows fragment that implements the card presenters' callbacks and passes itself into every card
 * presenter it creates in makeRowWithHeader. Its lateinit fields are filled in onActivityCreated,
 * so callbacks and observers rely on that method having run first.
 */
class NetflixEpisodeRow : RowsSupportFragment(), MenuCardPresenter.Callback, LiveCardPresenter.Callback,
    PosterCardPresenter.Callback, ChannelCardPresenter.OnItemLongClickListener, VodSeriesCardPresenter.ClickListener,
    VodSeriesCardPresenter.Callback {
    /**
     * Filled from MyApplication in onActivityCreated. Menu clicks 7, 10 and 11 read it, and
     * openRecordingPlugin sends it to the plugin as JSON.
     */
    lateinit var remoteConfigModel: RemoteConfigModel
    var isShowing: Boolean = false
    /**
     * Written on every selection by ItemSelectedListener, including null, and read by mRunnable to
     * decide whether a live preview can start.
     */
    var selectedItem: Any? = null
    /**
     * Latch set by onCardLoaded and never cleared here; each selection forwards its value to the
     * view model.
     */
    private var isCardLoaded = false
    /**
     * Created in onActivityCreated and registered for fragment lifecycle callbacks there.
     * onDestroyView unregisters it, and onLoadedTransition uses it to delay attaching the adapter.
     */
    lateinit var animator: FragmentTransitionAnimator
    private lateinit var browserViewModel: BrowserViewModel
    /**
     * Card that is playing a preview. mRunnable sets it and the next selection stops it.
     */
    var channelCardView: ChannelCardView? = null
    var leanbackComponent: androidx.leanback.widget.u1822u1824u1832_2? = null
    /**
     * Chooses which saved position onLoadedTransition restores: mSelectedPositionPair when false,
     * mRowPosition when true and both of its parts are not -1.
     */
    private var isRefreshing = false
    /**
     * Copied from the host activity in onActivityCreated. Every launched intent, stream URL and
     * category task here uses it.
     */
    lateinit var connectionInfoModel: ConnectionInfoModel
    /**
     * Built by setupMenuSelectionDialog. It is a lateinit field, so reading it before that call
     * throws.
     */
    lateinit var dialog: Dialog
    private var selectedPosition = 0
    /**
     * Host activity cast in onActivityCreated. Any other host makes that cast throw
     * ClassCastException.
     */
    lateinit var mContext: NetflixMovieSeriesDetailActivity
    private var isVpnChecked = false
    /**
     * Created only in loadContentHome. The row replace observers and the delayed update in
     * setRowsFromGroups dereference it, so they throw UninitializedPropertyAccessException if they
     * run before the first home, movie or show list arrives.
     */
    private lateinit var mRowsAdapter: RowsArrayAdapter
    var selectedCard: Any? = null
    /**
     * View holder of the current selection, null when the selection holds no item view; mRunnable
     * only acts when it is non-null.
     */
    var selectedViewHolder: Presenter.ViewHolder? = null
    var backgroundValue: Any? = null
    /**
     * prepare() is called on it before each new RowsArrayAdapter, and it is cast to Presenter to
     * serve as that adapter's row presenter.
     */
    var rowPresenter: BrowseRowPresenter = CustomListRowPresenter()

    // Touches the grid view so that it is created before the rows are set.
    var loadGridView: () -> Unit = { verticalGridView }
    /**
     * Row and column restored by onLoadedTransition while not refreshing; resetState puts it back
     * to (0, 0).
     */
    private var mSelectedPositionPair: Pair<Int, Int> = 0 to 0

    // Last selected row and item, (-1, -1) while nothing was selected.
    private var mRowPosition: Pair<Int, Int> = -1 to -1
    /**
     * Only the two Recently Viewed spellings change behaviour in updateRowSelection; resetState
     * empties it.
     */
    private var mQuery: String = ""
    private val mMaxRows = 5
    /**
     * Passed unchanged to every card presenter built in makeRowWithHeader, together with
     * mShowHeader on the next line.
     */
    private var mTopRow = true
    private var mShowHeader = true
    private var mListRows: ArrayList<HomeContentGroup> = ArrayList()
    private var mPayloadList: ArrayList<Any> = ArrayList()
    private var mTitles: ArrayList<String> = ArrayList()
    private var mEpisodes: ArrayList<Any> = ArrayList()
    private var mNames: ArrayList<String> = ArrayList()
    private var mRows: ArrayList<ListRow> = ArrayList()
    private var mPageLimit = 9
    private var mPageIndex = 1
    /**
     * One-based column of the last selected item, set by the selection listener. The third card
     * gives 3, and an item missing from its row adapter gives -1 + 1 = 0. resetState sets it to 1.
     */
    private var mSelectedColumn = 1
    /**
     * Handler bound to the main looper, so anything posted through it runs on the UI thread.
     */
    var mHandler: Handler = Handler(Looper.getMainLooper())

    // Starts the preview of the selected live channel on its card.
    var mRunnable: Runnable = Runnable {
        // Uses the holder and item captured by the last selection, so it previews whatever is
        // selected when it runs and does nothing if the selection was cleared.
        val viewHolder = selectedViewHolder
        if (viewHolder != null) {
            Log.e(TAG, "onItemSelected:  in runnable check +=" + viewHolder.view)
            // The EPG-wrapped channel is tried first, and the return stops the plain-channel
            // branch below from also running for the same card.
            if (viewHolder.view is ChannelCardView && selectedItem is LiveChannelWithEpgModel
                && (selectedItem as LiveChannelWithEpgModel).liveTVModel.stream_id != null
            ) {
                channelCardView = viewHolder.view as ChannelCardView
                val model = selectedItem as LiveChannelWithEpgModel
                // A stream id that contains "http" is used as the URL as it is. Otherwise
                // PluginUtils builds a live URL from the connection, the id, the "ts" extension
                // and the channel's TS and M3U8 link fields, and the !! throws if that builder
                // returns null.
                val streamUrl: String = if (model.liveTVModel.stream_id.contains("http")) {
                    model.liveTVModel.stream_id!!
                } else {
                    PluginUtils.buildStreamUrl(
                        requireContext(),
                        connectionInfoModel,
                        "live",
                        model.liveTVModel.stream_id,
                        "ts",
                        model.liveTVModel.linkTS,
                        model.liveTVModel.linkM3u8
                    )!!
                }
                // Parses the URL and starts the preview inside the selected card, which is stored
                // in channelCardView so the next selection can stop it.
                channelCardView?.playPreview(Uri.parse(streamUrl))
                return@Runnable
            }
            // Same URL rule for a bare LiveChannelModel: an id containing "http" is played
            // directly, any other id goes through buildStreamUrl.
            if (viewHolder.view is ChannelCardView && selectedItem is LiveChannelModel
                && (selectedItem as LiveChannelModel).stream_id != null
            ) {
                channelCardView = viewHolder.view as ChannelCardView
                val model = selectedItem as LiveChannelModel
                val streamUrl: String = if (model.stream_id.contains("http")) {
                    model.stream_id!!
                } else {
                    PluginUtils.buildStreamUrl(
                        requireContext(),
                        connectionInfoModel,
                        "live",
                        model.stream_id,
                        "ts",
                        model.linkTS,
                        model.linkM3u8
                    )!!
                }
                channelCardView?.playPreview(Uri.parse(streamUrl))
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // mContext and connectionInfoModel must be set before the listeners and observers below
        // run, because their callbacks read both.
        mContext = requireActivity() as NetflixMovieSeriesDetailActivity
        connectionInfoModel = mContext.connectionInfo
        this.remoteConfigModel = MyApplication.getRemoteConfig()
        setupColor()
        registerListeners()
        // Scoped to the activity, so the host and this fragment share one BrowserViewModel. A
        // detached fragment throws "Invalid Activity" here instead of continuing without a model.
        browserViewModel = activity?.let {
            ViewModelProvider(it, ViewModelFactoryProvider.getInstance(it))
                .get(BrowserViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        // Creates the vertical grid before the observers attach, because several observers and
        // card presenters read verticalGridView.
        loadGridView.invoke()
        // Must follow the view model assignment above, since every observer is registered on
        // browserViewModel.
        setupObservers()
        animator = AnimatorFactory.create()
        // The true flag registers the animator for nested fragments as well; onDestroyView removes
        // it.
        activity?.supportFragmentManager?.registerFragmentLifecycleCallbacks(animator, true)
    }

    override fun onResume() {
        super.onResume()
        setupColor()
        // In the shows browse the rows are not reloaded on resume; every other browse asks the
        // view model to refresh, which feeds back through the observers.
        if (!isBrowseShows()) {
            browserViewModel.refresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onActivityCreated, so a recreated view does not add a
        // second copy of the callbacks.
        activity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(animator)
    }

    /**
     * Returns every payload item of the first home group whose name, prefixed with "Season ",
     * equals the episode's season. A group named "2" matches season "Season 2". The result is
     * empty when no group matches.
     */
    private fun getEpisodes(episode: SeriesInfoModel.Episodes): List<BaseModel> {
        val groups = ArrayList<HomeContentGroup>()
        val episodes: MutableList<BaseModel> = ArrayList<BaseModel>()
        // The !! throws if the home LiveData has never received a value, so this runs only after
        // home content is loaded.
        groups.addAll(browserViewModel.getHome().value!!)
        if (groups.isNotEmpty()) {
            for (row in groups) {
                // Matching is exact string equality, so a season stored as "2" and not "Season 2"
                // finds no group.
                if ("Season " + row.getName() == episode.season) {
                    for (model in row.getPayLoad()) {
                        // Each payload item is cast to BaseModel, so a payload holding another
                        // type throws ClassCastException.
                        episodes.add(model as BaseModel)
                    }
                    break
                }
            }
        }
        return episodes
    }

    /**
     * One row per group, or a single "No Data Available" row when the list is empty. Rows are then
     * pushed into the existing adapter half a second later on the main thread.
     */
    private fun setRowsFromGroups(groups: List<HomeContentGroup>) {
        val rows = ArrayList<ListRow>()
        for (group in groups) {
            rows.add(makeRowFromGroup(group))
        }
        this.mRows = if (rows.isEmpty()) {
            arrayListOf(makeRowWithHeader(emptyList<Any>(), "No Data Available"))
        } else {
            rows
        }
        // The 500 ms delay runs the update later on the main looper. mRowsAdapter must exist by
        // then, and mRows is read at that time, not when the post was made.
        Handler(Looper.getMainLooper()).postDelayed({
            val size = mRowsAdapter.size()
            // Passes the current row count together with the new rows so the adapter can change
            // its existing entries; the adapter is then set again on the fragment.
            mRowsAdapter.updateRows(mRows, size)
            setAdapter(mRowsAdapter)
        }, 500)
    }

    /**
     * Opens the recording plugin when its package is installed. Otherwise it opens the settings
     * screen with a plugin request so the user can get it.
     */
    private fun openRecordingPlugin() {
        Log.e("ChannelPreviewFragment", "openRecordingpluginwithlist: called")
        // The package check comes first; the settings path below runs only when it fails.
        if (PluginUtils.isPackageInstalled(mContext, PluginPackages.PKGFORRECORDING)) {
            // Explicit intents, one per matching activity, that later seed the chooser.
            val targetedShareIntents: MutableList<Intent> = ArrayList<Intent>()
            val pm = mContext.packageManager
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "*/*"

            // Query for apps that can handle the SEND action
            val resInfo =
                pm.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)

            // Lists every activity that accepts ACTION_SEND for any MIME type and keeps only the
            // plugin's.
            for (info in resInfo) {
                val packageName = info.activityInfo.packageName
                Log.e("ChannelPreviewFragment", "Package Name:$packageName")
                // Substring match, so any package whose name contains the plugin package name is
                // also targeted.
                if (packageName.contains(PluginPackages.PKGFORRECORDING)) {
                    Log.e("ChannelPreviewFragment", "openRecordingpluginwithlist: app found")
                    val intent = Intent()
                    // Explicit component built from the resolved activity, so the intent reaches
                    // exactly that activity.
                    intent.component =
                        ComponentName(packageName, info.activityInfo.name) // Use full class name
                    intent.action = Intent.ACTION_SEND
                    intent.setType("*/*")
                    // Copies the app's theme colors into a ColorModel, which is sent as JSON so
                    // the plugin can draw with the same palette.
                    val colorModel = ColorModel()
                    colorModel.unselected_btn_color =
                        mContext.getResources().getColor(R.color.unselected_btn_color)
                    colorModel.unselected_categoryList =
                        mContext.getResources().getColor(R.color.unselected_categoryList)
                    colorModel.selected_color =
                        mContext.getResources().getColor(R.color.selected_color)
                    colorModel.focused_selected_color =
                        mContext.getResources().getColor(R.color.focused_selected_color)
                    colorModel.selected_categoryList =
                        mContext.getResources().getColor(R.color.selected_categoryList)
                    colorModel.secondary_text_color =
                        mContext.getResources().getColor(R.color.secondary_text_color)
                    colorModel.color_dialog_bg =
                        mContext.getResources().getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg)
                    colorModel.tab_selected =
                        mContext.getResources().getColor(R.color.tab_selected)

                    colorModel.focused_color =
                        mContext.getResources().getColor(com.fof.android.vlcplayer.R.color.focused_color)

                    // The colors and the remote config are serialized with Gson and travel as
                    // strings inside one bundle.
                    val gson = Gson()
                    val colorModeljson = gson.toJson(colorModel)
                    val remoteConfigModeljson = gson.toJson(this.remoteConfigModel)
                    val bundle = Bundle()
                    bundle.putString("colorModelforrecording", colorModeljson)
                    bundle.putString("remoteConfigModelforrecording", remoteConfigModeljson)
                    bundle.putString("reqtype", "showrecordinglist")
                    bundle.putString(
                        "currently_selected_background_image",
                        PluginPackages.currentBackgroundImage
                    )
                    // Besides the bundle, the plugin gets this app's package name, the OTG storage
                    // flag and the storage path from preferences.
                    intent.putExtra("showrecordinglist", bundle)
                    intent.putExtra(
                        "pkgname",
                        mContext.getPackageName()
                    ) //used by recording plugin
                    intent.putExtra("ispathotgselected", DashBoardActivity.isOtgPathSelected())
                    intent.putExtra("path", MyApplication.getInstance().prefManager.storagePath)
                    intent.setPackage(packageName)
                    targetedShareIntents.add(intent)
                }
            }
                // When no activity matched, only a line is printed and nothing opens.
                if (targetedShareIntents.isEmpty()) {
                    println("Do not Have Intent")
                } else {
                    // removeAt(0) makes the first intent the chooser's main target, so it is not
                    // repeated among the extra initial intents below.
                    val chooserIntent = Intent.createChooser(
                        targetedShareIntents.removeAt(0), "Choose app to share"
                    )
                    // The remaining intents are offered as extra chooser entries; with one match
                    // this array is empty.
                    chooserIntent.putExtra(
                        Intent.EXTRA_INITIAL_INTENTS,
                        targetedShareIntents.toTypedArray<Parcelable?>()
                    )
                    mContext.startActivity(chooserIntent)
                }
        } else {
            // The plugin is missing, open the settings screen to get it
            val intent = Intent(mContext, SettingsFragmentActivity::class.java)
            // Settings receives the plugin request, its request tag, the "Recording Plugin" label
            // and the connection.
            intent.putExtra("req_name", AppConstants.PLUGINS_REQ)
            intent.putExtra("req_tag", 12)
            intent.putExtra("reqfor", "Recording Plugin")
            intent.putExtra("connectionInfoModel", connectionInfoModel)
            mContext.startActivity(intent)
        }
    }

    /**
     * Only logs the package and activity name of every ACTION_SEND handler for any MIME type. It
     * changes no state and opens nothing.
     */
    private fun checkPlugin() {
        val pm = mContext.getPackageManager()
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "*/*"

        // Query for apps that can handle the SEND action
        val activities =
            pm.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)

        // Loop through the list of available activities
        for (resolveInfo in activities) {
            Log.e(
                "ChannelPreviewFragment",
                "checkplugin: activities:" + resolveInfo.activityInfo.packageName
            )

            Log.e(
                "ChannelPreviewFragment",
                "checkplugin: activityInfo:" + resolveInfo.activityInfo.name
            )
        }
    }

    /**
     * Must run before rows are shown, since the selection listener fills the fields that mRunnable
     * and onLoadedTransition use.
     */
    fun registerListeners() {
        setOnItemViewSelectedListener(ItemSelectedListener())
        setOnItemViewClickedListener(ItemClickListener())
    }

    /**
     * Position of the first episode whose name equals the given one. Non-episode entries still
     * count toward the index: in [movie, episode "A", episode "B"], "B" gives 2.
     */
    private fun findEpisodeIndex(
        models: List<BaseModel>,
        episode: SeriesInfoModel.Episodes
    ): Int {
        var index = 0
        for (model in models) {
            if (model is SeriesInfoModel.Episodes) {
                if (model.getName() == episode.getName()) {
                    return index
                }
            }
            index++
        }
        // Returns 0 when no name matches, which looks the same as a match at the first position.
        return 0 // Default to the first episode if not found
    }

    /**
     * Defers attaching the adapter and restoring the selection until the animator's transition
     * ends, waiting ANIMATION_DELAY (400 ms).
     */
    fun onLoadedTransition() {
        // Attaches the adapter and then restores either the saved (row, column) pair or, while
        // refreshing, the last recorded selection once both of its parts are set.
        val loadContent: () -> Unit = {
            setAdapter(mRowsAdapter)
            if (!isRefreshing) {
                val (row, item) = mSelectedPositionPair
                updateRowSelection(row, item)
            }
            if (mRowPosition.first != -1 && mRowPosition.second != -1 && isRefreshing) {
                val (row, item) = mRowPosition
                updateRowSelection(row, item)
            }
        }
        // If no transition is running, when loadContent runs depends on
        // FragmentTransitionAnimator.runAfterTransition.
        animator.runAfterTransition(view, loadContent, ANIMATION_DELAY)
    }

    fun isEmptyShowsList(): Boolean {
        return ArrayList<Any>().isNotEmpty()
    }

    /**
     * Takes one of three paths for a "+" card: a code-mode login starts CodeModeCategoryTask, a
     * portal connection starts PortalCategoryTask, and any other connection opens
     * CategoryAddFragment as a frameless dialog.
     */
    fun openCategory(
        mContext: Context,
        connectionInfoModel: ConnectionInfoModel?,
        stream_type: String,
        mediaType: MediaType
    ) {
        try {
            // Code mode is decided by FetchDataActivity.isCodeMode on the connection passed in.
            if (FetchDataActivity.isCodeMode(connectionInfoModel)) {
                Log.e(
                    TAG,
                    "openCategory: iscodemode:" + FetchDataActivity.isCodeMode(connectionInfoModel)
                )
                val gson = Gson()
                // codelogindata is parsed as ModelServerinfo JSON. A null connection makes the !!
                // throw, and the catch below swallows that.
                val portalServerInfo: ServerInfo = gson.fromJson(
                    connectionInfoModel!!.codelogindata,
                    ModelServerinfo::class.java
                ).getServerInfo()
                CodeModeCategoryTask(
                    stream_type,
                    portalServerInfo,
                    mContext,
                    connectionInfoModel,
                    this,
                    mediaType
                ).execute()
            } else if (connectionInfoModel != null && connectionInfoModel.type == "portal") {
                // Runs only for a non-null connection whose type is exactly "portal".
                PortalCategoryTask(
                    connectionInfoModel,
                    stream_type,
                    mContext,
                    this,
                    mediaType
                ).execute()
            } else {
                // This branch uses the fragment's own connectionInfoModel, not the parameter.
                val uid: Long = this.connectionInfoModel.uid
                val addCategoryFragment: DialogFragment = CategoryAddFragment(
                    uid, mediaType, this.connectionInfoModel
                )
                addCategoryFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.You_Dialog)
                addCategoryFragment.show(requireActivity().supportFragmentManager, "CategoryAddFragment")
            }
        } catch (e: Exception) {
            // Any failure in the three branches, including JSON parsing, is printed and dropped,
            // so the user sees no error.
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds all rows from the groups and installs a new adapter each time it is called,
     * replacing the previous one.
     */
    private fun loadContentHome(shows: List<HomeContentGroup>?) {
        Log.e(TAG, "loadContentHome:called ")
        // A null or empty list gives no rows at all. A non-empty list whose groups are all empty
        // gives one "No data found" row instead.
        this.mRows = if (shows != null && shows.isNotEmpty()) {
            // Empty groups are dropped first. [empty group, group with 3 items] yields a single
            // row of 3 cards.
            shows.filter { it.isNotEmpty() }
                .mapTo(ArrayList()) { makeRowFromGroup(it) }
                .takeIf { it.isNotEmpty() }
                ?: arrayListOf(makeRowWithHeader(emptyList<Any>(), "No data found"))
        } else {
            ArrayList()
        }
        // The row presenter is prepared before it is used by the new adapter.
        rowPresenter.prepare()
        // Every load creates a new adapter, so later replace calls from the row observers act on
        // the latest one.
        mRowsAdapter = RowsArrayAdapter(rowPresenter as Presenter)
        mRowsAdapter.setRows(mRows)
        browserViewModel.hideLoading()
        // The adapter is attached only inside onLoadedTransition, after the transition delay, not
        // at this point.
        onLoadedTransition()
    }

    /**
     * Builds the menu dialog and starts MenuLoadTask to fill its list. The dialog is not shown
     * here.
     */
    fun setupMenuSelectionDialog(context: Context) {
        dialog = Dialog(context, R.style.ThemeDialog)
        dialog.setContentView(R.layout.dialog_menu_selection)
        val recyclerSf = dialog.findViewById<RecyclerView>(R.id.recycler_sf)
        recyclerSf.layoutManager = LinearLayoutManager(context)
        val menuList: MutableList<MenuModel> = ArrayList<MenuModel>()
        // The list starts empty and is filled by the task, which also receives this fragment.
        MenuLoadTask(menuList, context, recyclerSf, this).execute()
    }

    fun isShowsLoaded(): Boolean {
        return ArrayList<Any>().isNotEmpty()
    }

    /**
     * With a connection that has both a username and a password it opens the detail screen.
     * Otherwise it plays the model directly through PluginUtils with the player package chosen
     * from preferences.
     */
    fun openDetailOrDialog(mContext: Context, connection: ConnectionInfoModel?, baseModel: BaseModel) {
        if (connection != null && !TextUtils.isEmpty(connection.username) && !TextUtils.isEmpty(connection.password)) {
            UtilMethods.debugLog("pac123_", mContext.toString())
            UtilMethods.debugLog("pac123_connectionInfoModel", connection.toString())
            var isParentalcontrol = false
            // Only VodModel and SeriesModel carry the parental flag; any other model opens the
            // detail screen without a PIN.
            if (baseModel is VodModel) {
                isParentalcontrol = baseModel.isParental_control
            } else if (baseModel is SeriesModel) {
                isParentalcontrol = baseModel.isParental_control
            }
            // A flagged title opens the detail screen only from the PIN dialog's callback.
            if (isParentalcontrol) {
                ParentalControlHelper.showPinDialog(
                    mContext,
                    ParentalControlHelper.PinCallback { _: String? ->
                        val intent = Intent(
                            mContext,
                            NetflixMovieSeriesDetailActivity::class.java
                        )
                        intent.putExtra("connectionInfoModel", connection)
                        intent.putExtra("media_model", baseModel)
                        intent.putExtra("adapterpos", 0)
                        mContext.startActivity(intent)
                    })
            } else {
                // The detail intent carries the connection, the model and an adapter position of
                // 0, the same as in the PIN callback.
                val intent = Intent(mContext, NetflixMovieSeriesDetailActivity::class.java)
                intent.putExtra("connectionInfoModel", connection)
                intent.putExtra("media_model", baseModel)
                intent.putExtra("adapterpos", 0)
                mContext.startActivity(intent)
            }
        } else {
            // Movies use the VOD player preference and series the episode player preference; other
            // models keep the default player.
            var playerByPref = AppConstants.DEFAULT_PLAYER
            if (baseModel is VodModel) {
                playerByPref = MyApplication.getInstance().prefManager.vodPlayerPackage
            } else if (baseModel is SeriesModel) {
                playerByPref = MyApplication.getInstance().prefManager.episodePlayerPackage
            }
            // The connection passed here may be null or lack credentials, since this branch
            // handles exactly those cases.
            PluginUtils.playMedia(
                mContext, connection,
                baseModel, playerByPref,
                null, false
            )
        }
    }

    private fun updateRowSelection(position: Int, column: Int) {
        // A negative row, such as the (-1, -1) "nothing selected" marker, leaves the selection
        // unchanged.
        if (position < 0) {
            return
        }
        // The Recently Viewed query, in either of its two spellings, always selects the first item
        // instead of column. Negative rows are ignored above.
        if (!mQuery.isBlank() && (mQuery == "RECENTLY VIEWED" || mQuery == "Recently Viewed")) {
            setSelectedPosition(
                position,
                false,
                ListRowPresenter.SelectItemViewHolderTask(0).apply { setSmoothScroll(false) }
            )
        } else {
            // Jumps to the row and then to the given column with smooth scrolling turned off, so
            // restoring is not animated.
            setSelectedPosition(
                position,
                false,
                ListRowPresenter.SelectItemViewHolderTask(column).apply { setSmoothScroll(false) }
            )
        }
    }

    /**
     * A null view is ignored; otherwise the drawable is loaded with the fragment's context.
     */
    fun setIconDrawable(imageView: ImageView?, drawableRes: Int) {
        if (imageView != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), drawableRes))
        }
    }

    /**
     * Builds one ListRow with the given header. The card presenter depends only on the type of the
     * first element, so a mixed list is drawn entirely with that element's presenter.
     */
    private fun makeRowWithHeader(shows: List<*>, name: String?): ListRow {
        Log.e(
            TAG,
            "makeRowWithHeader episode: " + shows.size + "  name:" + name
        )
        // An empty list has no first element, so it goes to the plain VodSeriesCardPresenter, the
        // one used for placeholder rows.
        val cardPresenter: Presenter
        val first = shows.firstOrNull()

        // Menu entries get MenuCardPresenter. Each presenter receives the selected browse value as
        // text, so a null value arrives as "null".
        if (first is MenuModel) {
            cardPresenter = MenuCardPresenter(
                this, mTopRow, verticalGridView,
                browserViewModel.getSelectedBrowse().value.toString(), mShowHeader
            )
        } else if (first !is LiveChannelWithEpgModel && first !is LiveChannelModel) {
            // Episode rows use the VOD/series presenter with two extra arguments, this fragment
            // and true, which the other rows do not pass.
            if (first is SeriesInfoModel.Episodes) {
                cardPresenter = VodSeriesCardPresenter(
                    this, mTopRow, verticalGridView,
                    browserViewModel.getSelectedBrowse().value.toString(), mShowHeader, this, true
                )
            } else {
                cardPresenter = VodSeriesCardPresenter(
                    this, mTopRow, verticalGridView,
                    browserViewModel.getSelectedBrowse().value.toString(), mShowHeader
                )
            }
        } else {
            // Both live channel types share ChannelCardPresenter.
            cardPresenter = ChannelCardPresenter(
                this, mTopRow, verticalGridView,
                browserViewModel.getSelectedBrowse().value.toString(), mShowHeader
            )
        }

        // Each row gets its own object adapter holding the list items in their original order.
        val adapter = ArrayObjectAdapter(cardPresenter)
        adapter.addAll(0, shows)

        // The header name is also the key the selection listener later uses to find this row's
        // index.
        return ListRow(HeaderItem(name), adapter)
    }

    /**
     * Returns paging, query and selection bookkeeping to their starting values.
     */
    fun resetState() {
        mTitles.clear()
        mNames.clear()
        mRows.clear()
        mPageIndex = 1
        mSelectedColumn = 1
        mQuery = ""
        selectedPosition = 0
        mSelectedPositionPair = Pair(0, 0)
        // Setting (-1, -1) means onLoadedTransition will not restore a stale selection after a
        // refresh.
        mRowPosition = Pair(-1, -1)
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * are added again with a new view.
     */
    fun setupObservers() {
        // Home, movie and show lists are handled the same way: hide loading, then load the list
        // when the device is online, or an empty list, which shows no rows, when offline or
        // detached.
        browserViewModel.getHome().observe(viewLifecycleOwner) { list ->
            val context = context
            val isConnected = context != null && NetworkUtils.isConnected(context)
            browserViewModel.hideLoading()
            if (isConnected) {
                loadContentHome(list)
            } else {
                loadContentHome(emptyList())
            }
        }
        browserViewModel.getMovies().observe(viewLifecycleOwner) { list ->
            val context = context
            val isConnected = context != null && NetworkUtils.isConnected(context)
            browserViewModel.hideLoading()
            if (isConnected) {
                loadContentHome(list)
            } else {
                loadContentHome(emptyList())
            }
        }
        // The first, second and third row observers replace fixed positions 0, 1 and 2 with a row
        // built from the first group of the new list. An empty list makes list[0] throw, and the
        // current adapter must already hold those positions.
        browserViewModel.getFirstRow().observe(viewLifecycleOwner) { list ->
            mRowsAdapter.replace(0, makeRowWithHeader(list[0].getPayLoad(), list[0].getName()))
        }
        // Like the first-row observer but also hides the loading indicator before replacing row 0.
        browserViewModel.getFirstRowRefresh().observe(viewLifecycleOwner) { list ->
            context?.let { NetworkUtils.isConnected(it) }
            browserViewModel.hideLoading()
            mRowsAdapter.replace(0, makeRowWithHeader(list[0].getPayLoad(), list[0].getName()))
        }
        browserViewModel.getSecondRow().observe(viewLifecycleOwner) { list ->
            mRowsAdapter.replace(1, makeRowWithHeader(list[0].getPayLoad(), list[0].getName()))
        }
        browserViewModel.getThirdRow().observe(viewLifecycleOwner) { list ->
            mRowsAdapter.replace(2, makeRowWithHeader(list[0].getPayLoad(), list[0].getName()))
        }
        browserViewModel.getShows().observe(viewLifecycleOwner) { list ->
            val context = context
            val isConnected = context != null && NetworkUtils.isConnected(context)
            browserViewModel.hideLoading()
            if (isConnected) {
                loadContentHome(list)
            } else {
                loadContentHome(emptyList())
            }
        }
        // Group rows go through setRowsFromGroups, which updates the adapter after a 500 ms delay;
        // a null list makes the !! throw.
        browserViewModel.getGroupRows().observe(viewLifecycleOwner) { list ->
            setRowsFromGroups(list!!)
        }
        // Acts only when row 0's view holder is attached. It then moves that row's inner grid to
        // its first card and gives it focus.
        browserViewModel.getScrollToStart().observe(viewLifecycleOwner) { scrollToStart ->
            if (scrollToStart) {
                val gridView = verticalGridView
                if (gridView != null && gridView.findViewHolderForAdapterPosition(0) != null) {
                    // The cast assumes row 0 is drawn as a ListRowView, as every row built by
                    // makeRowWithHeader is.
                    val rowGridView: HorizontalGridView =
                        (getRowViewHolder(0).view as ListRowView).gridView
                    rowGridView.scrollToPosition(0)
                    rowGridView.setSelectedPosition(0, null)
                    rowGridView.requestFocus()
                }
            }
        }
        // Only the home browse resets to row 0, column 0, and this reset is smooth, unlike
        // updateRowSelection.
        browserViewModel.getResetSelection().observe(viewLifecycleOwner) { _ ->
            browserViewModel.hideLoading()
            if (browserViewModel.getBrowseType() == DashboardSection.HOME.type) {
                setSelectedPosition(
                    0,
                    false,
                    ListRowPresenter.SelectItemViewHolderTask(0).apply { setSmoothScroll(true) }
                )
            }
        }
        // Show positions are applied only while the shows browse is selected.
        browserViewModel.getShowPosition().observe(viewLifecycleOwner) { position ->
            if (position != null && isBrowseShows()) {
                scrollToShow(position)
            }
        }
        // The !! throws on a null position. Focus is requested right after the smooth scroll
        // starts, not after it ends.
        browserViewModel.getFocusPosition().observe(viewLifecycleOwner) { position ->
            verticalGridView.smoothScrollToPosition(position!!)
            verticalGridView.requestFocus()
        }
    }

    /**
     * Called by the card presenters. It only flips the flag once; later calls change nothing.
     */
    override fun onCardLoaded() {
        if (!isCardLoaded) {
            isCardLoaded = true
        }
    }

    override fun onCardClicked(viewHolder: Presenter.ViewHolder, item: Any) {
    }

    /**
     * Uses the group's payload as cards and its name as the row header.
     */
    fun makeRowFromGroup(group: HomeContentGroup): ListRow {
        return makeRowWithHeader(group.getPayLoad(), group.getName())
    }

    fun scrollToShow(position: Int?) {}

    fun setupColor() {}

    fun setRowsFromSelection(menuConstant: Int) {}

    @SuppressLint("RestrictedApi")
    fun onRowSelected(rowViewHolder: RowPresenter.ViewHolder) {
    }

    fun setBackgroundRow(selectedItem: Any?) {}

    @SuppressLint("StaticFieldLeak")
    private fun showSnack(msg: String) {
        UtilMethods.showCategoryListFromMenu(
            context,
            connectionInfoModel, msg
        )
    }

    /**
     * True only when the view model's selected browse is SHOWS; a null value gives false.
     */
    fun isBrowseShows(): Boolean {
        return browserViewModel.getSelectedBrowse().value == DashboardSection.SHOWS
    }

    /**
     * Routes a clicked card by its runtime type. Menu entries switch on their constant, "+" cards
     * open the category flow, and other cards play or open details.
     */
    inner class ItemClickListener : OnItemViewClickedListener {
        override fun onItemClicked(
            itemViewHolder: Presenter.ViewHolder,
            item: Any,
            rowViewHolder: RowPresenter.ViewHolder,
            row: Row
        ) {
            Log.e(TAG, "onItemClicked: $item")
            if (item is MenuModel) {
                // Menu constants without a branch below do nothing, because the when has no else.
                when (item.getMenuConstant()) {
                    1 -> {
                        val intent = Intent(
                            mContext, UniversalSearchHistoryLiveActivity::class.java
                        )
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        intent.putExtra(
                            "media_type",
                            "universal_search"
                        )
                        startActivity(intent)
                    }

                    // Constants 2, 4 and 5 differ only in the media kind passed to showSnack.
                    2 -> showSnack("live")

                    3 -> {
                        val intent = Intent(
                            mContext, CategoryListActivity::class.java
                        )
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        intent.putExtra("media_type", "epg")
                        startActivity(intent)
                    }

                    4 -> showSnack("movie")

                    5 -> showSnack("series")

                    // VPN entry: an unsubscribed user with a loaded rewarded ad and in-app
                    // subscriptions on sees the rewarded dialog first. Otherwise VPN settings open
                    // only when the remote config turns VPN on, and anyone else gets a
                    // no-permission toast.
                    7 -> if (!remoteConfigModel.isIs_subscribed && mContext.rewardedAd != null
                        && mContext.appConfig.getSub_in_app_status()
                        && DialogHelper.isRewardedAdLoaded(mContext.rewardedAd)
                    ) {
                        DialogHelper.showRewardedDialog(
                            mContext,
                            mContext.getString(R.string.str_rewarded_unlock_vpn_header),
                            mContext.getString(R.string.str_rewarded_unlock_vpn_text),
                            mContext.rewardedAd
                        )
                    } else if (remoteConfigModel != null && remoteConfigModel.isIs_vpn_on()) {
                        // VPN settings are opened through the settings activity with the VPN
                        // request name and tag.
                        val intent = Intent(
                            mContext, SettingsFragmentActivity::class.java
                        )
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        intent.putExtra(
                            "req_name",
                            AppConstants.VPN_REQ
                        )
                        intent.putExtra("req_tag", 19)
                        startActivity(intent)
                    } else {
                        Toast.makeText(
                            mContext,
                            mContext.resources.getString(R.string.no_permission),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    8 -> {
                        val intent = Intent(
                            mContext, UniversalSearchHistoryLiveActivity::class.java
                        )
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        intent.putExtra(
                            "media_type",
                            "universal_history"
                        )
                        startActivity(intent)
                    }

                    9 -> {
                        val intent2 = Intent(
                            mContext, UniversalSearchHistoryLiveActivity::class.java
                        )
                        intent2.putExtra("connectionInfoModel", connectionInfoModel)
                        intent2.putExtra("media_type", "universal_favourite")
                        startActivity(intent2)
                    }

                    10 -> UtilMethods.openSettingsFromMenu(
                        remoteConfigModel,
                        mContext, connectionInfoModel
                    )

                    // Catch-up opens only when UtilMethods.isCatchUpAllowed accepts the remote
                    // config; otherwise a no-permission toast is shown.
                    11 -> if (UtilMethods.isCatchUpAllowed(remoteConfigModel)) {
                        val intent2 = Intent(
                            mContext, CategoryListActivity::class.java
                        )
                        intent2.putExtra("connectionInfoModel", connectionInfoModel)
                        intent2.putExtra("media_type", "catch_up")
                        startActivity(intent2)
                    } else {
                        Toast.makeText(
                            mContext,
                            mContext.resources.getString(R.string.no_permission),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    12 -> {
                        // checkPlugin only logs, so the visible effect comes from
                        // openRecordingPlugin.
                        checkPlugin()
                        openRecordingPlugin()
                    }

                    13 -> {
                        val intent = Intent(mContext, MultiScreenActivity::class.java)
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        startActivity(intent)
                    }

                    // The edit entry opens the add/remove menu dialog as a frameless dialog
                    // fragment.
                    MenuLoadTask.EDIT_MENU -> {
                        val fragment: DialogFragment = MenuAddRemoveFragment()
                        fragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.You_Dialog)
                        fragment.show(
                            requireActivity().supportFragmentManager,
                            "MenuAddRemoveFragment"
                        )
                    }
                }
            } else if (item is LiveChannelWithEpgModel) {
                // A channel card named "+" opens the live category flow instead of playing.
                if (item.getLiveTVModel().getName() == "+") {
                    openCategory(
                        requireActivity(),
                        connectionInfoModel,
                        "live",
                        MediaType.CHANNEL
                    )
                } else {
                    // Other channels open fullscreen live TV with the channel itself and its
                    // category name, so the player can start on it.
                    val intent = Intent(
                        requireActivity(), LiveTVActivity::class.java
                    )
                    intent.putExtra("media_type", "live_fullscreen")

                    intent.putExtra(
                        "connectionInfoModel",
                        connectionInfoModel
                    )
                    intent.putExtra("currentPlayingChannel", item as Parcelable)
                    intent.putExtra(
                        "currentlySelectedGroupName",
                        item.getLiveTVModel().getCategory_name()
                    )
                    requireActivity().startActivity(intent)
                }
            } else if (item is LiveChannelModel) {
                // Same "+" rule and fullscreen launch for a bare LiveChannelModel, using its own
                // category_name.
                if (item.name == "+") {
                    openCategory(
                        requireActivity(),
                        connectionInfoModel,
                        "live",
                        MediaType.CHANNEL
                    )
                } else {
                    val intent = Intent(
                        requireActivity(), LiveTVActivity::class.java
                    )
                    intent.putExtra("media_type", "live_fullscreen")

                    intent.putExtra(
                        "connectionInfoModel",
                        connectionInfoModel
                    )
                    intent.putExtra("currentPlayingChannel", item as Parcelable)
                    intent.putExtra("currentlySelectedGroupName", item.category_name)
                    requireActivity().startActivity(intent)
                }
            } else if (item is VodModel) {
                Log.e(
                    TAG,
                    "onItemClicked: name " + " VodModel=" + item.name
                )
                // A "+" movie card opens the movie category flow; real movies go through
                // openDetailOrDialog.
                if (item.name == "+") {
                    openCategory(
                        requireActivity(),
                        connectionInfoModel,
                        "movie",
                        MediaType.VOD
                    )
                } else {
                    openDetailOrDialog(
                        requireContext(),
                        connectionInfoModel, item
                    )
                }
            } else if (item is SeriesModel) {
                Log.e(
                    TAG,
                    "onItemClicked: name " + " SeriesModel=" + item.name
                )
                // A "+" series card opens the series category flow with MediaType.SHOW.
                if (item.name == "+") {
                    openCategory(
                        requireActivity(),
                        connectionInfoModel,
                        "series",
                        MediaType.SHOW
                    )
                } else {
                    openDetailOrDialog(
                        requireContext(),
                        connectionInfoModel, item
                    )
                }
            } else if (item is SeriesInfoModel.Episodes) {
                // An episode plays with the episode player preference, using its season's episode
                // list and its own position in that list.
                val playerFromPref = MyApplication.getInstance().prefManager.episodePlayerPackage
                val episodesList = getEpisodes(item)
                // If the name is not in the list the index falls back to 0, so playback starts
                // from the season's first entry.
                val currentIndex = findEpisodeIndex(episodesList, item)

                // The episode player dialog is shown, and MovieSeriesListFragment.launch then also
                // runs with the same list and index.
                DialogHelper.showEpisodePlayer(
                    mContext,
                    connectionInfoModel,
                    item,
                    playerFromPref,
                    episodesList,
                    currentIndex,
                    DialogHelper.OnVideoAction { o ->
                        if (o != null) {
                            val isPlayerModel = o[0] is PlayerModel
                        }
                    },
                    false
                )

                MovieSeriesListFragment.launch(
                    item, connectionInfoModel, episodesList, mContext, currentIndex
                )
            }
        }
    }

    /**
     * Keeps the selection state in step: it stops any preview, stores the selection and reports
     * media type, row, item position and card-load state to the view model.
     */
    inner class ItemSelectedListener : OnItemViewSelectedListener {
        @SuppressLint("RestrictedApi")
        override fun onItemSelected(
            itemViewHolder: Presenter.ViewHolder?,
            item: Any?,
            rowViewHolder: RowPresenter.ViewHolder,
            row: Row
        ) {
            // The previous preview stops before anything else, so at most one card previews at a
            // time.
            if (channelCardView != null) {
                channelCardView?.stopPreview()
            }
            browserViewModel.hideLoading()
            // Holder and item are stored even when null, and mRunnable reads them later.
            selectedViewHolder = itemViewHolder
            selectedItem = item
            Log.e(TAG, "onItemSelected: item=$item")
            if (item != null) {
                Log.e(TAG, "onItemSelected: it=$item")
                // Media type codes: 0 menu, 1 either live type, 2 movie, 3 series. Episodes and
                // other items leave the previous code unchanged.
                when (item) {
                    is MenuModel -> browserViewModel.setSelectedMediaType(0)
                    is LiveChannelWithEpgModel, is LiveChannelModel -> browserViewModel.setSelectedMediaType(1)
                    is VodModel -> browserViewModel.setSelectedMediaType(2)
                    is SeriesModel -> browserViewModel.setSelectedMediaType(3)
                }
                val gridView = verticalGridView
                if (gridView != null) {
                    Log.e(
                        TAG,
                        "onItemSelected: called verticalGridView->" + gridView.selectedPosition
                    )
                    // The vertical grid's selected position is the row index reported to the view
                    // model.
                    browserViewModel.setSelectedRowPosition(gridView.selectedPosition)
                }
                val listRow = row as ListRow
                val rowAdapter = listRow.adapter as ArrayObjectAdapter
                // Pair of one-based column and row size. The third of ten cards gives (3, 10), and
                // an item missing from the adapter gives (0, 10).
                val positionPair = Pair(rowAdapter.indexOf(item) + 1, rowAdapter.size())
                mSelectedColumn = rowAdapter.indexOf(item) + 1
                // After reporting the position, the selected card's view holder is marked not
                // recyclable so its view stays attached to that item.
                browserViewModel.setItemPosition(positionPair)
                (rowViewHolder.view as ListRowView).gridView
                    .findViewHolderForAdapterPosition(positionPair.first - 1)
                    ?.setIsRecyclable(false)
                // Forwards whether any card has reported onCardLoaded yet.
                if (isCardLoaded) {
                    browserViewModel.setCardLoaded(true)
                } else {
                    browserViewModel.setCardLoaded(false)
                }
                val headerName = listRow.headerItem?.name
                if (headerName != null) {
                    // The row index is looked up by header name in the current adapter, so the
                    // header built in makeRowWithHeader must match.
                    val rowIndex = mRowsAdapter.indexOfHeader(listRow.headerItem.name!!)
                    // Stored as (row, item) for onLoadedTransition to restore while refreshing.
                    mRowPosition = Pair(rowIndex, mRowsAdapter.indexOfItem(item, row))
                }
                Log.e(TAG, "onItemSelected:   check +=$item")
                // The item itself goes to the view model last, after the position and card-load
                // state.
                browserViewModel.setSelectedItem(item)
            }
        }
    }

    companion object {
        const val TAG: String = "BrowseRowNewFragment"
        /**
         * Delay in milliseconds passed to runAfterTransition before the adapter is attached.
         */
        const val ANIMATION_DELAY: Long = 400L
    }
}
