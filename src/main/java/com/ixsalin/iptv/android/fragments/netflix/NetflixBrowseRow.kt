/*
 * Shows dashboard content as a vertical list of horizontal card rows on a Leanback rows fragment,
 * and builds those rows from content groups that a shared BrowserViewModel publishes.
 * onActivityCreated binds the activity, the connection and the remote config, registers the
 * selection and click listeners, gets the view model and then calls setupObservers. Each LiveData
 * emission either rebuilds every row through loadContentHome, inserts one row at a fixed index, or
 * replaces the rows after a delay through updateRows. The selection listener records the focused
 * item, its column and its row; onLoadedTransition later uses that record to restore focus after a
 * reload. The click listener routes menu entries by menuConstant, sends "+" placeholder items to
 * category pickers, and opens live playback or a detail screen for everything else.
 */
package com.ixsalin.iptv.android.fragments.netflix

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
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
import androidx.leanback.widget.u1822u1824u1832_2
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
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
import com.ixsalin.iptv.android.fragments.l19.CategoryAddFragment
import com.ixsalin.iptv.android.fragments.l19.MenuAddRemoveFragment
import com.ixsalin.iptv.android.models.BaseModel
import com.ixsalin.iptv.android.models.ColorModel
import com.ixsalin.iptv.android.models.ConnectionInfoModel
import com.ixsalin.iptv.android.models.HomeContentGroup
import com.ixsalin.iptv.android.models.LiveChannelModel
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel
import com.ixsalin.iptv.android.models.MenuModel
import com.ixsalin.iptv.android.models.RemoteConfigModel
import com.ixsalin.iptv.android.models.SeriesModel
import com.ixsalin.iptv.android.models.VodModel
import com.ixsalin.iptv.android.models.mode_code.ModelServerinfo
import com.ixsalin.iptv.android.models.mode_code.ServerInfo
import com.ixsalin.iptv.android.utils.UtilMethods
import com.ixsalin.iptv.android.views.ChannelCardView
import app.dialoghelper.PluginUtils
import helper.ParentalControlHelper
import helper.DialogHelper
import browser.AnimatorFactory
import app.constants.AppConstants
import browser.DashboardSection
import media.MediaType
import app.constants.PluginPackages
import common.ViewModelFactoryProvider
import adapter.RowsArrayAdapter
import network.NetworkUtils
import app.ui.channels.ChannelCardPresenter
import presenter.CustomListRowPresenter
import presenters.ItemCardPresenter
import presenter.VodSeriesCardPresenter
import presenter.MenuCardPresenter
import presenter.BrowseRowPresenter
import presenters.WideCardPresenter
import viewmodels.BrowserViewModel

/**
 * Implements the card presenters' callback interfaces so each presenter built in makeRowWithHeader
 * can be given this fragment as its callback.
 */
class NetflixBrowseRow : RowsSupportFragment(), MenuCardPresenter.Callback, ItemCardPresenter.Callback,
    WideCardPresenter.Callback, ChannelCardPresenter.OnItemLongClickListener, VodSeriesCardPresenter.Callback {
    /**
     * Assigned first in onActivityCreated. Any use before that throws
     * UninitializedPropertyAccessException, so listeners and tasks must not run earlier.
     */
    lateinit var mContext: DashBoardActivity
    /**
     * Written by onItemSelected on every focus change and read by previewRunnable to find the card
     * that should play the preview.
     */
    var selectedItemViewHolder: Presenter.ViewHolder? = null
    /**
     * The channel card currently playing a preview. onItemSelected stops it before focus moves, so
     * at most one card tracked here keeps playing.
     */
    var selectedChannelCard: ChannelCardView? = null
    /**
     * Created in onActivityCreated and registered recursively with the activity's fragment
     * manager, then unregistered in onDestroyView. onLoadedTransition needs it to delay adapter
     * assignment.
     */
    private lateinit var animator: FragmentTransitionAnimator
    /**
     * Comes from ViewModelProviders scoped to the activity, so other fragments that request
     * BrowserViewModel from the same activity get this same instance and its LiveData.
     */
    private lateinit var mBrowserViewModel: BrowserViewModel
    var pendingLoad = false
    var focusedItem: Any? = null
    /**
     * Read once in onActivityCreated. It decides the VPN and catch-up menu actions and is
     * serialized to JSON for the recording plugin.
     */
    private lateinit var remoteConfigModel: RemoteConfigModel
    /**
     * Assigned by setupMenuSelectionDialog. Reading it before that method has run throws, because
     * the property is lateinit.
     */
    lateinit var dialog: Dialog
    private var selectionPending = false
    private var selectedRow: Int = 0
    /**
     * Copied from the activity in onActivityCreated and passed as an extra to most activities that
     * the click listener starts.
     */
    lateinit var connectionInfoModel: ConnectionInfoModel
    /**
     * Stays false until onLoadedTransition has run once. It decides whether a load restores
     * visibleRange (the first load) or pendingRange (later loads).
     */
    private var isHomeLoaded: Boolean = false
    /**
     * Replaced with a new instance by every loadContentHome. The single-row observers and
     * updateRows write into it, so they need a full load to have happened first.
     */
    private lateinit var mRowsAdapter: RowsArrayAdapter
    var contentListener: u1822u1824u1832_2? = null
    /**
     * The last item passed to onItemSelected, which may be null. previewRunnable checks its type
     * to decide how to build the stream URL.
     */
    var selectedItem: Any? = null
    var pendingItem: Any? = null
    /**
     * loadContentHome calls prepare() on it and then casts it to a Leanback Presenter. Any
     * replacement must be both a BrowseRowPresenter and a Presenter, or that cast throws.
     */
    var rowPresenter: BrowseRowPresenter = CustomListRowPresenter()
    /**
     * Invoked once in onActivityCreated, after the view model is obtained and before the observers
     * are set up. The default lambda only reads verticalGridView and discards it.
     */
    var onGridReady: () -> Unit = { verticalGridView }

    /**
     * Row and column restored on the first load only. The default (0, 0) selects the first item of
     * the first row.
     */
    private var visibleRange: Pair<Int, Int> = 0 to 0
    /**
     * (-1, -1) means no selection is waiting to be restored. onItemSelected fills it with the row
     * index found by header name and the item index within that row.
     */
    private var pendingRange: Pair<Int, Int> = -1 to -1

    /**
     * scrollToRow compares this with two spellings of the recently viewed header and forces column
     * 0 on a match. resetState blanks it.
     */
    private var categoryName = ""
    private val maxItemsPerRow = 5
    /**
     * showCardTitle and showCardInfo are passed unchanged to every card presenter that
     * makeRowWithHeader creates.
     */
    private var showCardTitle = true
    private var showCardInfo = true

    private var homeGroups = ArrayList<HomeContentGroup>()
    private var contentItems = ArrayList<Any>()
    private var categoryNames = ArrayList<String>()
    private var pageItems = ArrayList<Any>()
    private var pageTitles = ArrayList<String>()
    private var rows = ArrayList<ListRow>()

    private var visibleColumns = 9
    private var currentPage = 1
    /**
     * 1-based column of the focused item, set in onItemSelected as index + 1. resetState puts it
     * back to 1.
     */
    private var selectedColumn: Int = 1

    /**
     * Bound to the main looper, so runnables posted on it, such as previewRunnable, touch card
     * views on the UI thread.
     */
    var previewHandler = Handler(Looper.getMainLooper())

    /**
     * Starts the stream preview on the selected channel card.
     */
    var previewRunnable: Runnable = Runnable {
        // Copied into a local so the null check and the later view checks refer to one stable
        // reference even if selection changes.
        val viewHolder = selectedItemViewHolder
        if (viewHolder != null) {
            Log.e(TAG, "onItemSelected:  in runnable check +=" + viewHolder.view)
            // The two branches handle the two channel model types the same way. Each needs the
            // focused view to be a ChannelCardView and the stream_id to be non-null.
            if (viewHolder.view is ChannelCardView && selectedItem is LiveChannelWithEpgModel
                && (selectedItem as LiveChannelWithEpgModel).liveTVModel.stream_id != null
            ) {
                selectedChannelCard = viewHolder.view as ChannelCardView
                val streamId = (selectedItem as LiveChannelWithEpgModel).liveTVModel.stream_id
                // A stream_id that already starts with "http" (including "https") is used as the
                // URL as it is. Any other id, for example a bare numeric id, is expanded by
                // PluginUtils.buildStreamUrl as a live "ts" stream from the activity's connection
                // and the channel's TS and M3U8 links.
                val url: String = if (streamId.startsWith("http")) {
                    (selectedItem as LiveChannelWithEpgModel).liveTVModel.stream_id!!
                } else {
                    PluginUtils.buildStreamUrl(
                        requireContext(),
                        (requireActivity() as DashBoardActivity).connectionInfoModel,
                        "live",
                        (selectedItem as LiveChannelWithEpgModel).liveTVModel.stream_id,
                        "ts",
                        (selectedItem as LiveChannelWithEpgModel).liveTVModel.linkTS,
                        (selectedItem as LiveChannelWithEpgModel).liveTVModel.linkM3u8
                    )!!
                }
                // The card is stored before playback starts, so the next onItemSelected can stop
                // this preview.
                selectedChannelCard?.playPreview(Uri.parse(url))
                // Returns early so the LiveChannelModel branch below is not also evaluated for the
                // same selection.
                return@Runnable
            }
            if (viewHolder.view is ChannelCardView && selectedItem is LiveChannelModel
                && (selectedItem as LiveChannelModel).stream_id != null
            ) {
                selectedChannelCard = viewHolder.view as ChannelCardView
                val streamId = (selectedItem as LiveChannelModel).stream_id
                val url: String = if (streamId.startsWith("http")) {
                    (selectedItem as LiveChannelModel).stream_id!!
                } else {
                    PluginUtils.buildStreamUrl(
                        requireContext(),
                        (requireActivity() as DashBoardActivity).connectionInfoModel,
                        "live",
                        (selectedItem as LiveChannelModel).stream_id,
                        "ts",
                        (selectedItem as LiveChannelModel).linkTS,
                        (selectedItem as LiveChannelModel).linkM3u8
                    )!!
                }
                selectedChannelCard?.playPreview(Uri.parse(url))
            }
        }
    }

    /**
     * Only logs the package and activity names of every activity that accepts a SEND intent of any
     * MIME type. It changes no state. The recording menu action calls it just before
     * openRecordingPlugin.
     */
    private fun checkInstalledPlugins() {
        val pm = mContext.packageManager
        val mainIntent = Intent("android.intent.action.SEND")
        mainIntent.type = "*/*"
        val pkgAppsList = pm.queryIntentActivities(mainIntent, PackageManager.MATCH_DEFAULT_ONLY)
        for (i in pkgAppsList.indices) {
            Log.e("ChannelPreviewFragment", "checkplugin: activities:" + pkgAppsList[i].activityInfo.packageName)
            Log.e("ChannelPreviewFragment", "checkplugin: activityInfo:" + pkgAppsList[i].activityInfo.name)
        }
    }

    /**
     * If the recording plugin package is installed, builds one explicit SEND intent for each
     * resolved activity whose package name starts with the plugin prefix and offers them in a
     * chooser. Otherwise opens the plugins screen in settings, asking for the recording plugin.
     */
    private fun openRecordingPlugin() {
        Log.e("ChannelPreviewFragment", "openRecordingpluginwithlist: called")
        if (PluginUtils.isPackageInstalled(mContext, PluginPackages.PKGFORRECORDING)) {
            val otherApps: MutableList<Intent> = ArrayList<Intent>()
            val pm = mContext.packageManager
            // activities that can receive a share intent
            val mainIntent = Intent("android.intent.action.SEND")
            mainIntent.type = "*/*"
            val pkgAppsList = pm.queryIntentActivities(mainIntent, PackageManager.MATCH_DEFAULT_ONLY)

            for (i in 0 until pkgAppsList.size) {
                val resolveInfo: ResolveInfo = pkgAppsList[i]
                val packageName = resolveInfo.activityInfo.packageName
                Log.e("ChannelPreviewFragment", "Package Name:$packageName")
                // A prefix match, so every installed package whose name begins with the plugin
                // package name is offered.
                if (packageName!!.startsWith(PluginPackages.PKGFORRECORDING)) {
                    Log.e("ChannelPreviewFragment", "openRecordingpluginwithlist: app found")
                    val otherApp = Intent()
                    otherApp.setComponent(ComponentName(packageName, resolveInfo.activityInfo.name))
                    otherApp.setAction("android.intent.action.SEND")
                    otherApp.setType("*/*")

                    /**
                     * theme colors passed to the recording plugin
                     */
                    val colorModel = ColorModel()

                    // Theme colors are read from this app's resources, apart from the dialog
                    // background and focused colors, which come from the vlcplayer module's
                    // resources. The plugin receives them so it can match the theme.
                    val res: Resources = mContext.resources
                    colorModel.setUnselected_btn_color(res.getColor(R.color.unselected_btn_color))
                    colorModel.setUnselected_categoryList(res.getColor(R.color.unselected_categoryList))
                    colorModel.setSelected_color(res.getColor(R.color.selected_color))
                    colorModel.setFocused_selected_color(res.getColor(R.color.focused_selected_color))
                    colorModel.setSelected_categoryList(res.getColor(R.color.selected_categoryList))
                    colorModel.setSecondary_text_color(res.getColor(R.color.secondary_text_color))
                    colorModel.setColor_dialog_bg(res.getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg))
                    colorModel.setTab_selected(res.getColor(R.color.tab_selected))
                    colorModel.setFocused_color(res.getColor(com.fof.android.vlcplayer.R.color.focused_color))

                    // Both models are sent as Gson JSON strings, so the plugin can rebuild them
                    // without sharing these classes.
                    val gson = Gson()
                    val colormodelasString = gson.toJson(colorModel)
                    val remotemodelasString: String = gson.toJson(remoteConfigModel)

                    val bundle = Bundle()
                    bundle.putString("colorModelforrecording", colormodelasString)
                    bundle.putString("remoteConfigModelforrecording", remotemodelasString)
                    bundle.putString("reqtype", "showrecordinglist")
                    bundle.putString(
                        "currently_selected_background_image",
                        PluginPackages.currentBackgroundImage
                    )

                    // The bundle is nested under the "showrecordinglist" extra, and its "reqtype"
                    // entry carries the same request name.
                    otherApp.putExtra("showrecordinglist", bundle)
                    otherApp.putExtra("pkgname", mContext.getPackageName())
                    // The OTG flag and the stored path tell the plugin where recordings are kept.
                    otherApp.putExtra("ispathotgselected", DashBoardActivity.isOtgPathSelected())
                    otherApp.putExtra("path", MyApplication.getInstance().prefManager.getStoragePath())
                    otherApp.setPackage(packageName)
                    otherApps.add(otherApp)
                }
            }
                // When no resolved activity matched the prefix, nothing is started and a line is
                // only printed.
                if (otherApps.isEmpty()) {
                    println("Do not Have Intent")
                } else {
                    // The first intent becomes the chooser's target and the rest go into
                    // INITIAL_INTENTS as extra choices. For example, three matches give one target
                    // plus two extra entries.
                    val chooserIntent = Intent.createChooser(otherApps.removeAt(0), "Choose app to share")
                    chooserIntent.putExtra(
                        "android.intent.extra.INITIAL_INTENTS",
                        otherApps.toTypedArray()
                    )
                    mContext.startActivity(chooserIntent)
                }
        } else {
            // The plugin is missing, so the plugins request in settings opens with the plugin's
            // name and the current connection, and the user can get the plugin from there.
            val intent = Intent(mContext, SettingsFragmentActivity::class.java)
            intent.putExtra("req_name", AppConstants.PLUGINS_REQ)
            intent.putExtra("req_tag", 12)
            intent.putExtra("reqfor", "Recording Plugin")
            intent.putExtra("connectionInfoModel", connectionInfoModel)
            mContext.startActivity(intent)
        }
    }

    /**
     * Order matters: mContext, the connection and the remote config must exist before the
     * listeners can fire, and the view model must exist before onGridReady and setupObservers.
     * LiveData does not deliver to an observer until its owner is started, which comes after this
     * method, so animator is assigned before any emission reaches onLoadedTransition.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mContext = requireActivity() as DashBoardActivity
        connectionInfoModel = mContext.connectionInfoModel
        remoteConfigModel = MyApplication.getRemoteConfig()
        setupTransitions()
        registerListeners()
        mBrowserViewModel = activity?.let {
            ViewModelProviders.of(it, ViewModelFactoryProvider.getInstance(it)).get(BrowserViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        onGridReady.invoke()
        setupObservers()

        animator = AnimatorFactory.create()
        // The true flag also reports lifecycle events of nested child fragments to animator.
        activity?.supportFragmentManager?.registerFragmentLifecycleCallbacks(animator, true)
    }

    override fun onResume() {
        super.onResume()
        setupTransitions()
    }

    /**
     * Pairs with the registration in onActivityCreated, so the activity's fragment manager stops
     * calling this fragment's animator once its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(animator)
    }

    /**
     * Chooses a category flow from the connection. Code mode parses codelogindata JSON into
     * ModelServerinfo and runs CodeModeCategoryTask. A "portal" type runs PortalCategoryTask. Any
     * other case shows CategoryAddFragment for the active connection. Every exception is caught
     * and printed, so bad JSON or a null connection in code mode only logs.
     */
    fun openCategory(
        mContext: Context,
        connectionInfoModel: ConnectionInfoModel?,
        stream_type: String,
        mediaType: MediaType
    ) {
        try {
            if (FetchDataActivity.isCodeMode(connectionInfoModel)) {
                /**
                 * work for code mode
                 */
                Log.e(
                    TAG,
                    "openCategory: iscodemode:" + FetchDataActivity.isCodeMode(connectionInfoModel)
                )

                val gson = Gson()
                // The connection is asserted non-null here. A null one throws inside the try and
                // ends in the catch block below.
                val serverInfo: ServerInfo =
                    gson.fromJson(connectionInfoModel!!.codelogindata, ModelServerinfo::class.java).serverInfo

                CodeModeCategoryTask(stream_type, serverInfo, mContext, connectionInfoModel, this, mediaType).execute()
            } else {
                if (connectionInfoModel != null && connectionInfoModel.type == "portal") {
                    /**
                     * working for portal mode
                     */
                    PortalCategoryTask(connectionInfoModel, stream_type, mContext, this, mediaType).execute()
                } else {
                    // This branch reads the uid and connection from the activity rather than from
                    // the connectionInfoModel parameter.
                    val uid = (requireActivity() as DashBoardActivity).connectionInfoModel.uid
                    val fragment: DialogFragment = CategoryAddFragment(
                        uid,
                        mediaType, (requireActivity() as DashBoardActivity).connectionInfoModel
                    )
                    fragment.setStyle(
                        DialogFragment.STYLE_NO_FRAME,
                        R.style.You_Dialog
                    )
                    fragment.show(requireActivity().supportFragmentManager, "CategoryAddFragment")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hasContent(): Boolean {
        val items: ArrayList<*>? = arrayListOf<Any>()
        return !items.isNullOrEmpty()
    }

    fun hasRows(): Boolean {
        return !ArrayList<Any>().isEmpty()
    }

    /**
     * Delegates to UtilMethods with the activity's connection. The click listener passes "live",
     * "movie" or "series" as mediaType.
     */
    @SuppressLint("StaticFieldLeak")
    private fun showCategoryList(mediaType: String) {
        UtilMethods.showCategoryList(
            context,
            (requireActivity() as DashBoardActivity).connectionInfoModel,
            mediaType
        )
    }

    /**
     * scroll of the ui to selected row
     * @param currentRow  for which row ui scrolled
     * @param column position of the item to select within that row
     */
    private fun scrollToRow(
        currentRow: Int,
        column: Int
    ) {
        // A negative row is ignored, so the (-1, -1) sentinel of pendingRange never scrolls.
        if (currentRow < 0) {
            return
        }

        // For example, "Recently Viewed" with column 4 selects item 0, while any other header with
        // column 4 selects item 4. Both branches jump there without smooth scrolling.
        if (!categoryName.isBlank() && ((categoryName == "RECENTLY VIEWED") || (categoryName == "Recently Viewed"))) {
            setSelectedPosition(
                currentRow,
                false,
                ListRowPresenter.SelectItemViewHolderTask(0).apply { setSmoothScroll(false) }
            )
        } else {
            setSelectedPosition(
                currentRow,
                false,
                ListRowPresenter.SelectItemViewHolderTask(column).apply { setSmoothScroll(false) }
            )
        }
    }

    /**
     * Clears the row lists and restores the position fields to their defaults. isHomeLoaded is
     * left as it is, so if the fragment was already loaded, the next load restores neither
     * visibleRange nor the cleared pendingRange.
     */
    fun resetState() {
        categoryNames.clear()
        pageTitles.clear()
        rows.clear()
        currentPage = 1
        selectedColumn = 1
        categoryName = ""
        selectedRow = 0
        visibleRange = Pair(0, 0)
        pendingRange = Pair(-1, -1)
    }

    /**
     * set the observers for Live/VOD/Series etc.
     */
    private fun setupObservers() {
        // getMovies and getHome both rebuild every row. If there is no context or no network, an
        // empty list is passed instead, so the screen gets zero rows rather than a "No data found"
        // row.
        mBrowserViewModel.getMovies().observe(viewLifecycleOwner, Observer { list ->
            val ctx = context
            val isAvailable = ctx != null && NetworkUtils.isConnected(ctx)
            mBrowserViewModel.hideLoading()
            if (isAvailable) {
                loadContentHome(list)
            } else {
                loadContentHome(emptyList())
            }
        })

        // The first, second and third row observers each take only element 0 of the emitted list
        // and insert its row at index 0, 1 or 2. They need a non-empty list and an adapter already
        // created by a full load.
        mBrowserViewModel.getFirstRow().observe(viewLifecycleOwner, Observer {
            mRowsAdapter.add(0, makeRowWithHeader(it[0].payLoad, it[0].name))
        })

        // Same insert at index 0 as getFirstRow, but the loading indicator is hidden first.
        mBrowserViewModel.getFirstRowRefresh().observe(viewLifecycleOwner, Observer {
            val ctx = context
            if (ctx != null) {
                NetworkUtils.isConnected(ctx)
            }
            mBrowserViewModel.hideLoading()
            mRowsAdapter.add(0, makeRowWithHeader(it[0].payLoad, it[0].name))
        })

        mBrowserViewModel.getSecondRow().observe(viewLifecycleOwner, Observer {
            mRowsAdapter.add(1, makeRowWithHeader(it[0].payLoad, it[0].name))
        })

        mBrowserViewModel.getThirdRow().observe(viewLifecycleOwner, Observer {
            mRowsAdapter.add(2, makeRowWithHeader(it[0].payLoad, it[0].name))
        })

        mBrowserViewModel.getHome().observe(viewLifecycleOwner, Observer { list ->
            val ctx = context
            val isAvailable = ctx != null && NetworkUtils.isConnected(ctx)
            mBrowserViewModel.hideLoading()
            if (isAvailable) {
                loadContentHome(list)
            } else {
                loadContentHome(emptyList())
            }
        })

        // Replaces all rows with the emitted groups through updateRows. A null emission fails the
        // non-null assertion.
        mBrowserViewModel.getGroupRows().observe(viewLifecycleOwner, Observer { it ->
            updateRows(it!!)
        })

        // Acts only when the first row's view holder is laid out. It then moves that row's inner
        // grid to item 0, selects it and gives it focus.
        mBrowserViewModel.getScrollToStart().observe(viewLifecycleOwner, Observer { scrollTop ->
            if (scrollTop!!) {
                val gridView: RecyclerView? = verticalGridView
                if (gridView != null && gridView.findViewHolderForAdapterPosition(0) != null) {
                    val rowGridView: HorizontalGridView =
                        (findRowViewHolderByPosition(0).view as ListRowView).gridView
                    rowGridView.scrollToPosition(0)
                    rowGridView.setSelectedPosition(0, null)
                    rowGridView.requestFocus()
                }
            }
        })

        // Outside the HOME browse type this only hides loading. On HOME it smoothly selects item 0
        // of row 0.
        mBrowserViewModel.getResetSelection().observe(viewLifecycleOwner, Observer {
            mBrowserViewModel.hideLoading()
            if (mBrowserViewModel.browseType == DashboardSection.HOME.type) {
                setSelectedPosition(
                    0,
                    false,
                    ListRowPresenter.SelectItemViewHolderTask(0).apply { setSmoothScroll(true) }
                )
            }
        })

        // The show index is forwarded only while the SHOWS section is selected.
        mBrowserViewModel.getShowPosition().observe(viewLifecycleOwner, Observer { index ->
            if (index != null && isShowsSelected()) {
                onIndexSelected(index)
            }
        })
    }

    private fun loadContentHome(result: List<HomeContentGroup>?) {
        Log.e(TAG, "loadContentHome:called ")
        // A non-empty result drops empty groups and maps the rest to rows. Three groups with one
        // empty gives two rows, and all three empty gives one "No data found" row. A null or empty
        // result gives zero rows.
        rows = if (result != null && result.isNotEmpty()) {
            (result.filter { list -> list.isNotEmpty() }.map { createRowFromGroup(it) }
                .takeIf { it.isNotEmpty() }
                ?: arrayListOf(makeRowWithHeader(emptyList(), "No data found"))) as ArrayList<ListRow>
        } else {
            arrayListOf()
        }
        Log.e(TAG, "loadContentHome: grid -> " + rows.size)

        val presenter = rowPresenter
        // The shared presenter is reset, and a new RowsArrayAdapter replaces the previous one on
        // every load. Nothing from earlier rows is kept.
        presenter.prepare()
        mRowsAdapter = RowsArrayAdapter(presenter as Presenter)
        mRowsAdapter.setRows(rows)
        mBrowserViewModel.hideLoading()

        // The new adapter is not attached here. onLoadedTransition attaches it once the transition
        // has finished.
        onLoadedTransition()
    }

    /**
     * Builds a titled row whose card presenter depends on the first item. An empty list leaves
     * firstItem null, which is not a channel model, so placeholder rows use
     * VodSeriesCardPresenter.
     */
    private fun makeRowWithHeader(items: List<Any>, header: String): ListRow {
        val firstItem = items.firstOrNull()
        Log.e(TAG, "makeRowWithHeader: items[0]  ->" + firstItem?.javaClass.toString())

        // the card presenter depends on the kind of items in the row
        val presenter: Presenter = if (firstItem is MenuModel) {
            MenuCardPresenter(
                this, showCardTitle, verticalGridView,
                mBrowserViewModel.selectedBrowse.value.toString(), showCardInfo
            )
        } else if (firstItem !is LiveChannelWithEpgModel && firstItem !is LiveChannelModel) {
            VodSeriesCardPresenter(
                this, showCardTitle, verticalGridView,
                mBrowserViewModel.selectedBrowse.value.toString(), showCardInfo, null
            )
        } else {
            ChannelCardPresenter(
                this, showCardTitle, verticalGridView,
                mBrowserViewModel.selectedBrowse.value.toString(), showCardInfo
            )
        }

        val listRowAdapter = ArrayObjectAdapter(presenter)
        listRowAdapter.addAll(0, items)
        // The header text becomes the row's HeaderItem name, which onItemSelected later uses to
        // look up the row index.
        val headerItem = HeaderItem(header)
        return ListRow(headerItem, listRowAdapter)
    }

    /**
     * Unlike loadContentHome, empty groups are kept as empty rows. "No Data Available" appears
     * only when the group list itself is empty.
     */
    private fun updateRows(rows: List<HomeContentGroup>) {
        val newRows = ArrayList<ListRow>()
        for (group in rows) {
            newRows.add(createRowFromGroup(group))
        }
        // The rows field is replaced at once, but the adapter changes only 500 ms later. Code that
        // reads rows in between sees rows that are not yet displayed.
        this@NetflixBrowseRow.rows = if (newRows.isEmpty()) arrayListOf(
            makeRowWithHeader(
                emptyList(), "No Data Available"
            )
        ) else newRows
        // Each call posts its own delayed runnable. Two calls within 500 ms both run, and both
        // read the rows field when they run, so each applies the latest rows.
        Handler(Looper.getMainLooper()).postDelayed({
            val previousSize = mRowsAdapter.size()
            // The adapter's size before the update is passed along with the new rows, and the
            // adapter is then attached again.
            mRowsAdapter.updateRows(this@NetflixBrowseRow.rows, previousSize)
            adapter = mRowsAdapter
        }, 500L)
    }

    private fun createRowFromGroup(group: HomeContentGroup): ListRow {
        return makeRowWithHeader(group.payLoad, group.name)
    }

    /**
     * With a connection that has both username and password, a VOD or series item flagged for
     * parental control first asks for a PIN through ParentalControlCallback. Other items open the
     * detail activity directly. Without credentials, the item plays at once in the stored VOD or
     * episode player, or in the default player for other models.
     */
    fun openDetail(
        mContext: Context,
        connection: ConnectionInfoModel?,
        baseModel: BaseModel
    ) {
        if (connection != null &&
            !TextUtils.isEmpty(connection.username) && !TextUtils.isEmpty(connection.password)
        ) {
            UtilMethods.debugLog("pac123_", mContext.toString())
            UtilMethods.debugLog("pac123_connectionInfoModel", connection.toString())

            val visibleParentalControl: Boolean = when (baseModel) {
                is VodModel -> baseModel.isParental_control
                is SeriesModel -> baseModel.isParental_control
                else -> {
                    false
                }
            }
            if (visibleParentalControl) {
                ParentalControlHelper.showPinDialog(
                    mContext,
                    ParentalControlCallback(mContext, connection, baseModel)
                )
            } else {
                val myIntent = Intent(mContext, NetflixMovieSeriesDetailActivity::class.java)
                myIntent.putExtra("connectionInfoModel", connection)
                myIntent.putExtra("media_model", baseModel)
                myIntent.putExtra("adapterpos", 0)
                mContext.startActivity(myIntent)
            }
        } else {
            var playerName = AppConstants.DEFAULT_PLAYER
            if (baseModel is VodModel) {
                playerName = MyApplication.getInstance().prefManager.getVodPlayerPackage()
            } else if (baseModel is SeriesModel) {
                playerName = MyApplication.getInstance().prefManager.getEpisodePlayerPackage()
            }
            PluginUtils.playMedia(mContext, connection, baseModel, playerName, null, false)
        }
    }

    private fun registerListeners() {
        setOnItemViewSelectedListener(ItemSelectedListener())
        setOnItemViewClickedListener(ItemClickListener())
    }

    private fun setIconDrawable(imageView: ImageView?, drawableRes: Int) {
        if (imageView != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), drawableRes))
        }
    }

    fun setupTransitions() {

    }

    override fun onCardClicked(viewHolder: Presenter.ViewHolder, item: Any) {
    }

    /**
     * Returns false when selectedBrowse has no value yet.
     */
    fun isShowsSelected(): Boolean {
        return mBrowserViewModel.selectedBrowse.value == DashboardSection.SHOWS
    }

    private fun onItemFocused(item: Any?) {
    }

    private fun onIndexSelected(index: Int?) {
    }

    private fun setSelectedRow(position: Int) {
    }

    @SuppressLint("RestrictedApi")
    private fun updateRowHeader(rowViewHolder: RowPresenter.ViewHolder?) {
    }

    /**
     * Routes clicks by item type. Menu items switch on menuConstant. Channel, VOD and series items
     * whose name is "+" open the category picker for "live", "movie" or "series", and all other
     * items play or open details.
     */
    inner class ItemClickListener : OnItemViewClickedListener {
        override fun onItemClicked(
            itemViewHolder: Presenter.ViewHolder,
            item: Any,
            rowViewHolder: RowPresenter.ViewHolder,
            row: Row
        ) {
            Log.e(TAG, "onItemClicked: " + item.toString())
            if (item is MenuModel) {
                when (item.menuConstant) {
                    // Constants 1, 8 and 9 open the same search and history activity with
                    // media_type "universal_search", "universal_history" or "universal_favourite".
                    1 -> {
                        val intent = Intent(mContext, UniversalSearchHistoryLiveActivity::class.java)
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        intent.putExtra("media_type", "universal_search")
                        mContext.startActivity(intent)
                    }
                    2 -> showCategoryList("live")
                    3 -> {
                        val intent = Intent(mContext, CategoryListActivity::class.java)
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        intent.putExtra("media_type", "epg")
                        mContext.startActivity(intent)
                    }
                    4 -> showCategoryList("movie")
                    5 -> showCategoryList("series")
                    // Opens the menu add/remove dialog without a frame, in the same style as the
                    // category dialog.
                    MenuLoadTask.EDIT_MENU -> {
                        val fragment: DialogFragment = MenuAddRemoveFragment()
                        fragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.You_Dialog)
                        fragment.show(requireActivity().supportFragmentManager, "MenuAddRemoveFragment")
                    }
                    7 -> {
                        // An unsubscribed user with a loaded rewarded ad and in-app subscriptions
                        // enabled is offered the rewarded unlock first. Otherwise VPN settings
                        // open when the remote config enables VPN, and in all other cases a
                        // no-permission toast is shown.
                        if (!remoteConfigModel.isIs_subscribed && mContext.rewardedAd != null
                            && mContext.subscriptionConfig.sub_in_app_status
                            && DialogHelper.isRewardedAdLoaded(mContext.rewardedAd)
                        ) {
                            DialogHelper.showRewardedDialog(
                                mContext,
                                mContext.getString(R.string.str_rewarded_unlock_vpn_header),
                                mContext.getString(R.string.str_rewarded_unlock_vpn_text),
                                mContext.rewardedAd
                            )
                        } else if (remoteConfigModel != null && remoteConfigModel.isIs_vpn_on) {
                            val intent = Intent(mContext, SettingsFragmentActivity::class.java)
                            intent.putExtra("connectionInfoModel", connectionInfoModel)
                            intent.putExtra("req_name", AppConstants.VPN_REQ)
                            intent.putExtra("req_tag", 19)
                            mContext.startActivity(intent)
                        } else {
                            Toast.makeText(
                                mContext,
                                mContext.resources.getString(R.string.no_permission),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    8 -> {
                        val intent = Intent(mContext, UniversalSearchHistoryLiveActivity::class.java)
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        intent.putExtra("media_type", "universal_history")
                        mContext.startActivity(intent)
                    }
                    9 -> {
                        val intent = Intent(mContext, UniversalSearchHistoryLiveActivity::class.java)
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        intent.putExtra("media_type", "universal_favourite")
                        mContext.startActivity(intent)
                    }
                    10 -> UtilMethods.openSettingsScreen(remoteConfigModel, mContext, connectionInfoModel)
                    11 -> {
                        // Catch-up opens only when the remote config allows it. Otherwise a
                        // no-permission toast is shown.
                        if (UtilMethods.isCatchUpAllowed(remoteConfigModel)) {
                            val intent = Intent(mContext, CategoryListActivity::class.java)
                            intent.putExtra("connectionInfoModel", connectionInfoModel)
                            intent.putExtra("media_type", "catch_up")
                            mContext.startActivity(intent)
                        } else {
                            Toast.makeText(
                                mContext,
                                mContext.resources.getString(R.string.no_permission),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    12 -> {
                        // Logs the share targets and then opens or requests the recording plugin.
                        checkInstalledPlugins()
                        openRecordingPlugin()
                    }
                    13 -> {
                        val intent = Intent(mContext, MultiScreenActivity::class.java)
                        intent.putExtra("connectionInfoModel", connectionInfoModel)
                        mContext.startActivity(intent)
                    }
                    else -> {
                    }
                }
            } else if (item is LiveChannelWithEpgModel) {
                // A channel named "+" is a placeholder card that opens the live category picker
                // instead of playing.
                if (item.getLiveTVModel().name == "+") {
                    openCategory(
                        requireActivity(),
                        (requireActivity() as DashBoardActivity).connectionInfoModel,
                        "live",
                        MediaType.CHANNEL
                    )
                } else {
                    // Starts full-screen live playback and passes the channel and its category
                    // name, so the player opens in that group.
                    val intent = Intent(mContext, LiveTVActivity::class.java)
                    intent.putExtra("media_type", "live_fullscreen")
                    intent.putExtra("connectionInfoModel", (requireActivity() as DashBoardActivity).connectionInfoModel)
                    intent.putExtra("currentPlayingChannel", item as Parcelable)
                    intent.putExtra("currentlySelectedGroupName", item.getLiveTVModel().category_name)
                    mContext.startActivity(intent)
                }
            } else if (item is LiveChannelModel) {
                if (item.name == "+") {
                    openCategory(
                        requireActivity(),
                        (requireActivity() as DashBoardActivity).connectionInfoModel,
                        "live",
                        MediaType.CHANNEL
                    )
                } else {
                    val intent = Intent(mContext, LiveTVActivity::class.java)
                    intent.putExtra("media_type", "live_fullscreen")
                    intent.putExtra("connectionInfoModel", (requireActivity() as DashBoardActivity).connectionInfoModel)
                    intent.putExtra("currentPlayingChannel", item as Parcelable)
                    intent.putExtra("currentlySelectedGroupName", item.category_name)
                    mContext.startActivity(intent)
                }
            } else if (item is VodModel) {
                Log.e(TAG, "onItemClicked: name  VodModel=" + item.name)
                if (item.name == "+") {
                    openCategory(
                        requireActivity(),
                        (requireActivity() as DashBoardActivity).connectionInfoModel,
                        "movie",
                        MediaType.VOD
                    )
                } else {
                    // Non-placeholder VOD and series items both go through openDetail with the
                    // activity's connection.
                    openDetail(
                        requireContext(),
                        (requireActivity() as DashBoardActivity).connectionInfoModel,
                        item
                    )
                }
            } else if (item is SeriesModel) {
                Log.e(TAG, "onItemClicked: name  SeriesModel=" + item.name)
                if (item.name == "+") {
                    openCategory(
                        requireActivity(),
                        (requireActivity() as DashBoardActivity).connectionInfoModel,
                        "series",
                        MediaType.SHOW
                    )
                } else {
                    openDetail(
                        requireContext(),
                        (requireActivity() as DashBoardActivity).connectionInfoModel,
                        item
                    )
                }
            }
        }
    }

    /**
     * Represents the item- & row selection listener.
     */
    inner class ItemSelectedListener : OnItemViewSelectedListener {

        @SuppressLint("RestrictedApi")
        override fun onItemSelected(
            itemViewHolder: Presenter.ViewHolder?,
            item: Any?,
            rowViewHolder: RowPresenter.ViewHolder,
            row: Row
        ) {
            // Stops the previous card's preview before tracking the new selection.
            if (selectedChannelCard != null) {
                selectedChannelCard?.stopPreview()
            }
            mBrowserViewModel.hideLoading()
            selectedItemViewHolder = itemViewHolder
            selectedItem = item
            Log.e(TAG, "onItemSelected: item=$item")
            if (item != null) {
                Log.e(TAG, "onItemSelected: it=$item")
                // Publishes a media type code to the view model: 0 for menu, 1 for either channel
                // model, 2 for VOD and 3 for series. Other types publish nothing.
                when (item) {
                    is MenuModel -> mBrowserViewModel.setSelectedMediaType(0)
                    is LiveChannelWithEpgModel, is LiveChannelModel -> mBrowserViewModel.setSelectedMediaType(1)
                    is VodModel -> mBrowserViewModel.setSelectedMediaType(2)
                    is SeriesModel -> mBrowserViewModel.setSelectedMediaType(3)
                }
                val listRow = row as ListRow
                val rowAdapter = listRow.adapter as ArrayObjectAdapter
                // A 1-based position paired with the row size. For example, the third item of a
                // ten-item row gives (3, 10). An item missing from the adapter gives 0.
                val itemPosition = Pair(rowAdapter.indexOf(item) + 1, rowAdapter.size())
                selectedColumn = rowAdapter.indexOf(item) + 1
                mBrowserViewModel.setItemPosition(itemPosition)
                // Looks up the holder at the 0-based index and marks it non-recyclable, so
                // RecyclerView does not reuse that holder for another item.
                val holder = (rowViewHolder.view as ListRowView).gridView
                    .findViewHolderForAdapterPosition(itemPosition.first - 1)
                holder?.setIsRecyclable(false)
                listRow.headerItem?.name?.let {
                    val headerName = listRow.headerItem.name
                    // The row index comes from the header name and the column from the adapter's
                    // lookup of the item. Together they become pendingRange for the next reload.
                    val rowIndex = mRowsAdapter.indexOfHeader(headerName!!)
                    pendingRange = Pair(rowIndex, mRowsAdapter.indexOfItem(item, row))
                }
                Log.e(TAG, "onItemSelected:   check +=$item")
                mBrowserViewModel.setSelectedItem(item)
            }
        }
    }

    companion object {
        /**
         * Delay passed to animator.runAfterTransition before the new adapter is attached.
         */
        const val ANIMATION_DELAY: Long = 400
        const val TAG = "BrowseRowNewFragment"
    }

    private fun onLoadedTransition() {
        // applies the adapter and restores the selection once the transition has finished
        val loadContent = {
            adapter = mRowsAdapter
            if (!isHomeLoaded) {
                // On the first load, visibleRange is restored, which by default selects row 0,
                // column 0.
                val (row, column) = visibleRange
                scrollToRow(row, column)
            }
            if (pendingRange.first != -1 && pendingRange.second != -1 && isHomeLoaded) {
                val (row, column) = pendingRange
                scrollToRow(row, column)
            }
            isHomeLoaded = true
        }
        // Runs loadContent through the animator on this fragment's view, after the 400 ms delay.
        animator.runAfterTransition(view, loadContent, ANIMATION_DELAY)
    }

    /**
     * Builds the menu selection dialog with a vertical list. MenuLoadTask fills menuItems and the
     * list with this fragment as its callback. The dialog is created here but not shown.
     */
    private fun setupMenuSelectionDialog(context: Context) {
        dialog = Dialog(context, R.style.ThemeDialog)
        dialog.setContentView(R.layout.dialog_menu_selection)

        val menuList = dialog.findViewById<View>(R.id.recycler_sf) as RecyclerView

        menuList.layoutManager = LinearLayoutManager(context)

        val menuItems = ArrayList<MenuModel>()
        MenuLoadTask(menuItems, context, menuList, this).execute()
    }

}
