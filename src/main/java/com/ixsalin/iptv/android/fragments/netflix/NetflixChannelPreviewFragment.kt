/*
 * Drives a preview panel for the item selected in an activity-scoped BrowserViewModel. Each
 * selection clears the panel, and after short delays on main-thread handlers it fills in names,
 * images and details and then starts an ExoPlayer preview of the item's stream. Live channels are
 * handled directly, while movie and series selections go to DetailLoader with this fragment as the
 * DetailCallback, and onMovieLoaded or onSeriesLoaded then fill in text and schedule playback.
 * State shared across these steps lives in selectedMedia, pendingItem and currentModel, and every
 * delayed step first removes its earlier posting so only the latest one runs.
 */
package com.ixsalin.iptv.android.fragments.netflix

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import animation.ImageAnimator
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Util
import com.purple.iptv.smart.oneplayer.R
import com.ixsalin.iptv.android.MyApplication
import com.ixsalin.iptv.android.activities.DashBoardActivity
import com.ixsalin.iptv.android.activities.FetchDataActivity
import com.ixsalin.iptv.android.models.BaseModel
import com.ixsalin.iptv.android.models.ConnectionInfoModel
import com.ixsalin.iptv.android.models.LiveChannelModel
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel
import com.ixsalin.iptv.android.models.MediaInfoModel
import com.ixsalin.iptv.android.models.MenuModel
import com.ixsalin.iptv.android.models.RemoteConfigModel
import com.ixsalin.iptv.android.models.SeriesInfoModel
import com.ixsalin.iptv.android.models.SeriesModel
import com.ixsalin.iptv.android.models.VodModel
import com.ixsalin.iptv.android.utils.UtilMethods
import app.dialoghelper.PluginUtils
import databinding.FragmentNetflixChannelPreviewBinding
import formatting.DurationUtils
import helpers.AnimatorProvider
import common.ViewModelFactoryProvider
import helpers.PlayerBuilder
import common.DescriptionPresenter
import callback.ApiCallback
import callbacks.DetailCallback
import app.http.JsonFetchTask
import org.json.JSONException
import org.json.JSONObject
import helpers.DetailLoader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.RequestBody
import viewmodels.BrowserViewModel
import java.io.InputStream
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Implements DetailCallback so detail loads started in previewRunnable report back here; the
 * PlayerControlView.VisibilityListener method has an empty body.
 */
class NetflixChannelPreviewFragment : Fragment(), DetailCallback,
        PlayerControlView.VisibilityListener {
    /**
     * Set in onCreate to the same hosting activity as dashBoardActivity; the cast there fails if
     * the host is not a DashBoardActivity.
     */
    lateinit var mContext: DashBoardActivity
    private var mView: View? = null
    /**
     * Both handlers post to the main looper; mainHandler only ever carries previewRunnable and
     * delayHandler only playRunnable, so each can be cancelled without touching the other.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val delayHandler = Handler(Looper.getMainLooper())

    /**
     * The item that previewRunnable and startPlayback work on. onPreviewSelected sets it to the
     * raw selection, scheduleBannerPlay overwrites it, and onSeriesLoaded replaces it with the
     * loaded series object, which is what startPlayback later reads.
     */
    var selectedMedia: Any? = null
    /**
     * Holds the per-minute countdown from showRemainingTime; the selection observer disposes it so
     * an old countdown cannot write into the genre text of a newly selected item.
     */
    var disposable: Disposable? = null
    private var pollDisposable: Disposable? = null
    private var scheduleDisposable: Disposable? = null
    private val mode = 1
    private var _binding: FragmentNetflixChannelPreviewBinding? = null
    /**
     * Throws if read while _binding is null, so anything that may run before onCreateView has to
     * read _binding directly.
     */
    private val binding get() = _binding!!
    private lateinit var animator: ImageAnimator
    private var playerView: StyledPlayerView? = null
    private var player: ExoPlayer? = null
    lateinit var connectionInfoModel: ConnectionInfoModel
    private lateinit var remoteConfig: RemoteConfigModel
    lateinit var dashBoardActivity: DashBoardActivity
    /**
     * Runs 100 ms after the latest selection and branches on the runtime type of selectedMedia.
     * Live channel types set the name, load the stream icon into both the large and the title
     * image, and schedule playback in 2000 ms plus an info fetch in 200 ms. Movies and series only
     * set the name and start a detail load; their images and playback are set in onMovieLoaded and
     * onSeriesLoaded.
     */
    var previewRunnable: Runnable = Runnable {
        // selectedMedia is read once into item so the smart casts below hold even though the field
        // is mutable.
        val previewBinding = binding
        val item = selectedMedia
        if (item != null) {
            animator.fadeOut(arrayOf(binding.previewImage), 400)
            Log.e(TAG, "hello..........: ")
            if (item is LiveChannelWithEpgModel) {
                // An item named "+" is skipped: nothing is loaded or scheduled and pendingItem is
                // reset.
                if (item.liveTVModel.name != "+") {
                    val streamIcon: String = item.liveTVModel.stream_icon
                    animator.setText(listOf(previewBinding.previewNameText) to listOf(item.liveTVModel.name))
                    Log.e(TAG, "setupObservers: called  preview_image url=$streamIcon")
                    animator.loadImage(previewBinding.previewImage, streamIcon, R.drawable.ic_smart_tv_new_logo)
                    animator.loadImage(previewBinding.previewTitle, streamIcon, R.drawable.ic_smart_tv_new_logo)
                    // A later call to scheduleBannerPlay or scheduleInfoUpdate replaces these
                    // pending posts, so only a selection that stays put long enough gets played.
                    scheduleBannerPlay(item)
                    scheduleInfoUpdate(item)
                } else {
                    pendingItem = null
                }
            } else if (item is LiveChannelModel) {
                if (item.name != "+") {
                    val streamIcon: String = item.stream_icon
                    animator.setText(listOf(previewBinding.previewNameText) to listOf(item.name))
                    Log.e(TAG, "setupObservers: called  preview_image url=$streamIcon")
                    animator.loadImage(previewBinding.previewImage, streamIcon, R.drawable.ic_smart_tv_new_logo)
                    animator.loadImage(previewBinding.previewTitle, streamIcon, R.drawable.ic_smart_tv_new_logo)
                    scheduleBannerPlay(item)
                    scheduleInfoUpdate(item)
                } else {
                    pendingItem = null
                }
            } else if (item is VodModel) {
                if (item.name != "+") {
                    // Kept only for the log line at the end of setInfo.
                    pendingItem = item
                    animator.setText(listOf(previewBinding.previewNameText) to listOf(item.name))
                    // The flag is true for movies here and false in the series branch below.
                    val infoUrl = FetchDataActivity.getInfoApiUrl(true, connectionInfoModel)
                    // A new DetailLoader is made per selection, with this fragment as the callback
                    // and the stream id as the item key.
                    DetailLoader().loadVod(
                        mContext, connectionInfoModel, this, null, item.stream_id,
                        SeriesInfoModel(), item, infoUrl
                    )
                } else {
                    pendingItem = null
                }
            } else if (item is SeriesModel) {
                // Unlike the movie branch, series reset pendingItem whether or not the name is
                // "+".
                pendingItem = null
                if (item.name != "+") {
                    animator.setText(listOf(previewBinding.previewNameText) to listOf(item.name))
                    val infoUrl = FetchDataActivity.getInfoApiUrl(false, connectionInfoModel)
                    DetailLoader().loadSeries(
                        mContext, connectionInfoModel, this, null, item.series_id,
                        SeriesInfoModel(), item, infoUrl
                    )
                }
            } else if (item is MenuModel) {
                Log.e(TAG, "setupObservers: called  MenuModel item= .......1")
                // Each branch passes an empty URL with a fixed drawable; menuConstant values with
                // no branch, such as 6, leave the preview image unchanged.
                when (item.menuConstant) {
                    1 -> animator.loadImage(previewBinding.previewImage, "", R.drawable.l19_preview_search)
                    2 -> {
                        Log.e(TAG, "setupObservers: called  MenuModel item= .......DASHBOARD_MENU_LIVETV")
                        animator.loadImage(previewBinding.previewImage, "", R.drawable.l19_preview_live_tv)
                    }
                    3 -> animator.loadImage(previewBinding.previewImage, "", R.drawable.l19_preview_epg)
                    4 -> {
                        Log.e(TAG, "setupObservers: called  MenuModel item= .......DASHBOARD_MENU_VOD")
                        animator.loadImage(previewBinding.previewImage, "", R.drawable.l19_preview_vod)
                    }
                    5 -> animator.loadImage(previewBinding.previewImage, "", R.drawable.l19_preview_series)
                    7 -> animator.loadImage(previewBinding.previewImage, "", R.drawable.l19_preview_vpn)
                    8 -> animator.loadImage(previewBinding.previewImage, "", R.drawable.l19_preview_recent)
                    9 -> animator.loadImage(previewBinding.previewImage, "", R.drawable.l19_preview_fav)
                    10 -> animator.loadImage(previewBinding.previewImage, "", R.drawable.l19_preview_settings)
                    11 -> animator.loadImage(previewBinding.previewImage, "", R.drawable.l19_preview_catchup)
                    12 -> animator.loadImage(previewBinding.previewImage, "", R.drawable.l19_preview_recording)
                    13 -> animator.loadImage(previewBinding.previewImage, "", R.drawable.l19_preview_multiscreen)
                }
            } else {
                // Any other non-null type gets the default movie background.
                animator.loadImage(previewBinding.previewImage, "", R.drawable.ic_default_movie_bg_new)
            }
        }
    }
    /**
     * Posted by scheduleBannerPlay; it reads selectedMedia when it runs, not the value at posting
     * time.
     */
    val playRunnable: Runnable = Runnable { startPlayback() }
    private var dataSourceFactory: DataSource.Factory? = null
    private var mediaSource: MediaSource? = null
    private var trackSelectorParameters: DefaultTrackSelector.Parameters? = null
    val infoHandler = Handler(Looper.getMainLooper())

    /**
     * 异步请求当前模型的信息
     */
    val fetchInfoRunnable = Runnable {
        // currentModel is read when the runnable fires, so only the model from the most recent
        // scheduleInfoUpdate is fetched, with this fragment passed to the task.
        val model = currentModel
        if (model != null) {
            PreviewInfoTask(model, this).execute()
        }
    }
    private var infoTask: Disposable? = null

    /**
     * Set only by scheduleInfoUpdate, which only the live channel branches call.
     */
    private var currentModel: BaseModel? = null
    private var pendingItem: Any? = null
    private var trackSelector: DefaultTrackSelector? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must come before setupObservers, since the observers lead to previewRunnable and
        // startPlayback, which read connectionInfoModel.
        connectionInfoModel = dashBoardActivity.connectionInfoModel
        Log.e(TAG, "onActivityCreated: ChannelPreviewFragment called")
        val activity = requireActivity()
        // Scoped to the activity, so the selection and playing LiveData are shared with other
        // fragments of that activity.
        mBrowserViewModel = ViewModelProviders.of(activity, ViewModelFactoryProvider.getInstance(activity))
            .get(BrowserViewModel::class.java) ?: throw Exception("Invalid Activity")
        // onActivityCreated runs after the view is created, which setupObservers needs for binding
        // and viewLifecycleOwner.
        setupObservers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dashBoardActivity = requireActivity() as DashBoardActivity
        mContext = dashBoardActivity
        // This goes through the setUserVisibleHint override below, which calls clear before any
        // view exists.
        userVisibleHint = false
        remoteConfig = MyApplication.getRemoteConfig()
        animator = AnimatorProvider.instance()
        // Registered recursively, so the animator receives lifecycle callbacks for child fragments
        // and their descendants.
        childFragmentManager.registerFragmentLifecycleCallbacks(animator, true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to container here; the fragment manager adds the returned root itself.
        _binding = FragmentNetflixChannelPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending preview and playback posts are removed so they cannot run against a destroyed
        // view or released player.
        mainHandler.removeCallbacks(previewRunnable)
        delayHandler.removeCallbacks(playRunnable)
        player?.release()
        // Stops the remaining-time countdown from writing to the destroyed view.
        disposable?.dispose()
    }

    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacks(previewRunnable)
        delayHandler.removeCallbacks(playRunnable)
        // Pauses without releasing; the player is released in onStop.
        player?.playWhenReady = false
    }

    override fun onStop() {
        super.onStop()
        mainHandler.removeCallbacks(previewRunnable)
        delayHandler.removeCallbacks(playRunnable)
        // Lets the player view pause before the player behind it is released.
        playerView?.onPause()
        player?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be found before initPlayer, which attaches the player to this view and dereferences
        // it with !!.
        playerView = view.findViewById(R.id.player_view)
        initPlayer()
        updateBannerGuideline()
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (!isVisibleToUser) {
            // Only hiding clears the panel; becoming visible adds nothing here.
            clear("setUserVisibleHint")
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    private fun clear(functionName: String) {
        // The views do not exist yet when this runs from onCreate.
        val currentBinding = _binding
        // Resource id 0 removes the current drawable from each image view.
        currentBinding?.previewImage?.setImageResource(0)
        currentBinding?.channelLogo?.setImageResource(0)
        currentBinding?.previewTitle?.setImageResource(0)
        currentBinding?.previewNameText?.text = ""
        currentBinding?.previewGenreText?.text = ""
        currentBinding?.previewPlotText?.text = ""
        Log.e(TAG, "clear: called $functionName")
    }

    private fun formatCountLabel(count: Int, label: String): String {
        // Adds the suffix only above one: 3 with "Episode" gives "3 Episode's", while 1 or 0 gives
        // "1 Episode" or "0 Episode".
        return if (count > 1) "$count $label's" else "$count $label"
    }


    /**
     * Stream, load-start and message callbacks are ignored; only load errors and loaded details
     * change the panel.
     */
    override fun onStreamLoaded(stream: InputStream?) {

    }


    override fun onLoadStart() {


    }

    override fun onMessage(response: String?) {
    }

    override fun onLoadError(message: String?, code: Int, flag: Boolean) {
        // A failed detail load leaves no stale image from the previous item.
        clearPreviewImage()
    }

    fun clearPreviewImage() {
        // Reads binding, so it must only run while the view exists.
        binding.previewImage?.setImageResource(0)
    }

    /**
     * 调度信息更新任务，延迟执行
     */
    private fun scheduleInfoUpdate(selected: BaseModel) {
        // Debounced at 200 ms: removing before posting means several live channels passed within
        // 200 ms lead to one fetch, for the last one stored in currentModel.
        currentModel = selected
        infoHandler.removeCallbacks(fetchInfoRunnable)
        infoHandler.postDelayed(fetchInfoRunnable, 200)
    }

    private fun loadTmdbLogo(selected: MediaInfoModel) {
        // Nothing is requested when tmdb_id is null, so the title image keeps whatever it showed.
        val tmdbId = selected.tmdb_id
        if (tmdbId != null) {
            // One GET returns the movie record with images and release dates appended; only the
            // images part is read below.
            val url = "https://api.themoviedb.org/3/movie/$tmdbId?api_key=YOUR_TMDB_API_KEY&append_to_response=images,release_dates"
                JsonFetchTask(
                    mContext, JsonFetchTask.TYPE_GET,
                    url,
                    null,
                    object : ApiCallback {
                        // The URL is kept on the callback object because onText fills it in
                        // and onSuccess reads it afterwards.
                        var logoUrl = ""

                        override fun onStream(stream: InputStream?) {
                        }

                        @Throws(JSONException::class)
                        override fun onText(response: String?) {
                            if (response != null) {
                                if (response.isNotEmpty()) {
                                    val jObj = JSONObject(response)
                                    jObj.has("vote_average")
                                    // Scans the logos array in order and keeps the first entry
                                    // whose iso_639_1 is "en" and which has a file_path. For
                                    // example, entries tagged fr, then en with /a.png, give the
                                    // original-size URL ending in /a.png; if nothing matches,
                                    // logoUrl stays empty.
                                    if (jObj.has("images")) {
                                        val imagesObject = jObj.getJSONObject("images")
                                        if(imagesObject.getJSONArray("logos")!=null) {
                                            val logoArray = imagesObject.getJSONArray("logos")
                                            if (logoArray.length() > 0) {
                                                val nc = logoArray.length()
                                                var i = 0
                                                while (i < nc) {
                                                    val logo_data_obj = logoArray.getJSONObject(i)
                                                    if (logo_data_obj.has("iso_639_1")) {
                                                        val language =
                                                            logo_data_obj.getString("iso_639_1")
                                                        UtilMethods.debugLog(
                                                            "NFChannelPreviewFrag",
                                                            "getTMDBInfo:  $language"
                                                        )
                                                        if (language == "en") {
                                                            if (logo_data_obj.has("file_path")) {
                                                                logoUrl =
                                                                    "https://image.tmdb.org/t/p/original" + logo_data_obj.getString(
                                                                        "file_path"
                                                                    )
                                                                break
                                                            }
                                                        }
                                                    }
                                                    i++
                                                }
                                            } else {
                                                UtilMethods.debugLog(
                                                    "NFChannelPreviewFrag",
                                                    "getTMDBInfo array length..: " + logoArray.length()
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        override fun onSuccess() {
                            // An empty logoUrl clears the title image, so a logo from an earlier
                            // movie does not stay on screen.
                            if (logoUrl.isNotEmpty()) {
                                Glide.with(mContext).load(logoUrl).into(binding.previewTitle)

                            } else {
                                Glide.with(mContext).clear(binding.previewTitle)
                            }
                        }

                        override fun onError(message: String?, code: Int) {
                        }

                        // No extra headers and no request body, matching the GET type.
                        override fun getHeaders(): HashMap<String, String>? {
                            return null
                        }

                        override fun getRequest(): RequestBody? {
                            return null
                        }
                    })
                    .execute()
        }
    }

    override fun onSeriesLoaded(selected: Any, series: Any) {
        // Only acts when the first argument is a MediaInfoModel; anything else is ignored.
        if (selected is MediaInfoModel) {
            // The stored selection is series, not selected, so startPlayback works on the item passed
            // as series.
            selectedMedia = series
            setInfo("series", selected)
            scheduleBannerPlay(selectedMedia)
            // For series the title image comes from DescriptionPresenter, keyed by the series
            // name; loadTmdbLogo is only used for movies.
            val titleImageDownloader = DescriptionPresenter()
            titleImageDownloader.loadPreview(
                selected.name, mContext,
                binding.previewTitle, null,
                selected.name
            )
        }
    }

    /**
     * Playback uses selectedMedia as last set, normally the VodModel from previewRunnable, whose
     * stream_id startPlayback turns into the movie URL; info only supplies the text and logo.
     */
    override fun onMovieLoaded(info: Any) {
        if (info is MediaInfoModel) {
            setInfo("movie", info)
            loadTmdbLogo(info)
            scheduleBannerPlay(selectedMedia)
        }
    }


    /**
     * Not called in this fragment. It shows the remaining time, then counts it down once a minute
     * on the main thread.
     */
    private fun showRemainingTime(remainingMillis: Long) {
        val remainingMinutes = DurationUtils.formatDuration(remainingMillis)
        val formattedMinutes = "~ %s".format(remainingMinutes)
        animator.setText(
            listOf(binding.previewGenreText) to listOf(DurationUtils.toDisplayText(formattedMinutes))
        )
        // Only one countdown may run, so any earlier one is stopped before the new subscription
        // replaces it.
        disposable?.dispose()

        // Emit every minute
        disposable = Observable.interval(1, TimeUnit.MINUTES)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Tick values start at 0, so tick n is n+1 minutes in. With 150000 ms, tick 0
                // shows 90000, tick 1 shows 30000, and tick 2 gives -30000 and disposes the
                // countdown.
                val remaining = remainingMillis - (it + 1) * 60000

                if (remaining > 0) {
                    val updatedMinutes = DurationUtils.formatDuration(remaining)
                    val updatedText = "~ %s".format(updatedMinutes)
                    animator.setText(
                        listOf(binding.previewGenreText) to listOf(DurationUtils.toDisplayText(updatedText)),
                        true
                    )
                } else {
                    disposable?.dispose()
                }
            }
    }

    /** Displays metadata information for the selected media item. */
    private fun setInfo(type: String, selectedMedia: MediaInfoModel) {

        Log.e(TAG, "setInfo: called ")

        // The background is loaded only when back_image is non-null, with vod_bg as the drawable
        // passed alongside it.
        var backgroundImage: String? = null
        if (selectedMedia != null) {
            if (mContext != null) {
                backgroundImage = selectedMedia.back_image

            }
        }
        // A release date X with genre Drama gives "X | Drama"; a null date with genre Drama gives
        // " | Drama"; an empty genre leaves just the date, and a null or empty plot becomes "".
        animator.setText(
            listOf(
                binding.previewGenreText,
                binding.previewPlotText
            ) to listOf(
                "${selectedMedia.release_date ?: ""}${if (!selectedMedia.genre.isNullOrEmpty()) " | ${selectedMedia.genre}" else ""}",
                if (!selectedMedia.plot.isNullOrEmpty()) selectedMedia.plot else ""
            )
        )

        if (backgroundImage != null) {
            animator.loadImage(
                binding.previewImage,
                backgroundImage, R.drawable.vod_bg
            )
        }
        // pendingItem is only logged here; nothing else in this method reads it.
        val item = pendingItem
        if (item != null) {
            Log.e(TAG, "setInfo: called " + item.javaClass)
        }
    }


    private fun scheduleBannerPlay(selectedMedia: Any?) {
        // Stores the item for playRunnable and restarts the 2000 ms delay, so a later call
        // replaces any earlier pending start.
        this.selectedMedia = selectedMedia
        delayHandler.removeCallbacks(playRunnable)
        delayHandler.postDelayed(playRunnable, 2000)
    }

    private fun schedulePreviewLoad() {
        // Restarting the 100 ms delay on each selection means rapid moves through a list only load
        // the last item.
        mainHandler.removeCallbacks(previewRunnable)
        mainHandler.postDelayed(previewRunnable, 100)
    }

    override fun onVisibilityChange(visibility: Int) {

    }

    private lateinit var mBrowserViewModel: BrowserViewModel

    private fun setupObservers() {
        Log.e(TAG, "setupObservers: called")
        // A placeholder image shows until the first selection arrives.
        animator.loadImage(
            binding.previewImage,
            R.drawable.dummy_img_test, R.drawable.dummy_img_test
        )

        mBrowserViewModel.selectedItem.observe(viewLifecycleOwner) { selectedItem ->
            Log.e(TAG, "setupObservers:selectedItem-> ${selectedItem.javaClass} ")
            // Stops the countdown of the previous item before the panel is reset for the new one.
            disposable?.dispose()
            onPreviewSelected(selectedItem)
        }

        // The emitted value is ignored: any emission stops the preview, hides previewFrame, and
        // clears the images and text.
        mBrowserViewModel.playing.observe(viewLifecycleOwner) { _: Boolean? ->
            if (player?.isPlaying == true) {
                player?.stop()
            }
            player?.playWhenReady = false
            animator.loadView(
                arrayOf(binding.previewFrame),
                600
            )
            clear("")
        }
    }


    /** Initializes ExoPlayer for channel preview playback. */
    private fun initPlayer() {

        // Called from onViewCreated and at the start of each startPlayback; each call builds a new
        // player and listener, so the caller has to release the old player first.
        animator.loadView(
            arrayOf(
                binding.previewFrame
            ), 600
        )
        // Initialize the player.
        player = PlayerBuilder().build(mContext, playerView)
        // The listener gets the views it changes directly, since it is a nested class without
        // access to this fragment.
        player?.addListener(
            PlayerEventListener(
                previewImage = binding.previewImage,
                playerView = playerView!!,
                animator = animator,
                overlayView = binding.previewFrame
            )
        )
        // true lets the player request and give up audio focus by itself.
        player?.setAudioAttributes(AudioAttributes.DEFAULT, /* handleAudioFocus= */true)
        player?.playWhenReady = true
        playerView!!.player = player
        playerView!!.hideController()
        // Prepared with no media item yet; startPlayback sets the item and prepares again.
        player?.prepare()
    }

    /** A listener for player events to handle state changes during playback. */
    class PlayerEventListener(
        var previewImage: ImageView,
        var playerView: StyledPlayerView,
        var animator: ImageAnimator, var overlayView: View?
    ) : Player.Listener {


        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Log.e(TAG, "onPlayerStateChanged playWhenReady: $playWhenReady")
            Log.e(TAG, "onPlayerStateChanged state: " + (playbackState == Player.STATE_READY))
            // When the player is ready, transition from the static preview image to the video player view.
            if (playbackState == Player.STATE_READY && playWhenReady) {
                // Blanks the still image, shows the overlay, then fades the overlay out over 600
                // ms while loadView runs on the image.
                animator.loadImage(
                    previewImage,
                    "", R.drawable.empty
                )
                overlayView?.visibility = View.VISIBLE
                animator.loadView(
                    arrayOf(
                        previewImage
                    ),
                    600
                )
                animator.fadeOut(
                    arrayOf(
                        overlayView
                    ), 600
                )
            }
        }


    }

    /** Starts playback of the currently selected media item. */
    fun startPlayback() {
        // Builds a stream URL from the type of selectedMedia, then replaces the player and plays
        // that URL; unknown types such as MenuModel leave the URL empty.
        val item = selectedMedia
        if (item != null) {
            val isLive = item is LiveChannelWithEpgModel || item is LiveChannelModel
            var streamUrl = ""
            // stream_id values that already start with http are used as is; otherwise PluginUtils
            // builds a live URL with extension ts, also given the channel's linkTS and linkM3u8.
            if (item is LiveChannelWithEpgModel) {
                if (item.liveTVModel.stream_id != null) {
                    val streamId = item.liveTVModel.stream_id
                    streamUrl = (if (streamId != null && streamId.startsWith("http")) {
                        item.liveTVModel.stream_id
                    } else {
                        PluginUtils.buildStreamUrl(
                            mContext, connectionInfoModel, "live",
                            item.liveTVModel?.stream_id, "ts",
                            item.liveTVModel?.linkTS,
                            item.liveTVModel?.linkM3u8
                        )
                    })!!
                }
            } else if (item is LiveChannelModel) {
                if (item.stream_id != null) {
                    streamUrl = (if (item.stream_id.startsWith("http")) {
                        item.stream_id
                    } else {
                        PluginUtils.buildStreamUrl(
                            mContext, connectionInfoModel, "live", item.stream_id, "ts", item.linkTS, item.linkM3u8
                        )
                    })!!
                }
            } else if (item is SeriesInfoModel) {
                // Only the first episode is used: its series_id is used as is if it starts with
                // http, otherwise a series URL is built from its id and container extension.
                if (!item.episodesList.isNullOrEmpty()) {
                    val seriesId = item.episodesList[0].series_id!!
                    streamUrl = (if (seriesId.startsWith("http")) {
                        seriesId
                    } else {
                        PluginUtils.buildStreamUrl(
                            mContext, connectionInfoModel, "series",
                            item.episodesList[0].id,
                            item.episodesList[0].container_extension,
                            "", ""
                        )
                    })!!
                }
            } else if (item is VodModel) {
                // A movie stream_id is used as is when it starts with http, otherwise a movie URL
                // is built with the model's container extension.
                if (!item.stream_id.isNullOrEmpty()) {
                    streamUrl = item.stream_id!!
                    if (!streamUrl.startsWith("http")) {
                        streamUrl = PluginUtils.buildStreamUrl(
                            mContext, connectionInfoModel, "movie",
                            item.stream_id, item.container_extension, "", ""
                        )!!
                    }
                }
            }
            // With no URL this returns before the player is released or rebuilt.
            if (streamUrl.isEmpty()) {
                return
            }
            // Every start gets a fresh player: the old one is released and initPlayer builds and
            // attaches a new one with its own listener.
            player?.release()
            initPlayer()
            player!!.playWhenReady = true
            val uri = Uri.parse(streamUrl)
            // Content type comes from the URI; a path ending in .m3u8, for example, maps to the
            // HLS MIME type, while non-adaptive types give null and the player works out the
            // format.
            val mimeType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(uri, null))
            val builder = MediaItem.Builder()
            builder.setUri(uri).setMediaMetadata(MediaMetadata.Builder().setTitle("tesss").build())
                .setMimeType(mimeType)
            // true resets the position, so the seek below is the only start offset.
            player!!.setMediaItem(builder.build(), true)
            player!!.prepare()
            // Only the two live channel models count as live. VOD and series previews seek to a
            // random point between 300000 and 900000 ms, which is 5 to 15 minutes in.
            if (!isLive) {
                // Start non-live content at a random position.
                player?.seekTo((300000..900000).random().toLong())
            }
            // Keeps playback controls hidden, since this is a preview.
            playerView!!.hideController()
        }
    }

    /** Resets the preview when the selection changes. */
    fun onPreviewSelected(selectedMedia: Any?) {
        // Stops any playing preview, hides previewFrame, clears all preview text and images, then
        // stores the selection and restarts the 100 ms preview delay.
        if (player != null && player!!.isPlaying) {
            player?.stop()
        }
        animator.loadView(
            arrayOf(binding.previewFrame),
            600
        )
        clear("updatePreview")
        this.selectedMedia = selectedMedia
        schedulePreviewLoad()
    }


    fun updateBannerGuideline() {
        // Returns early when the fragment is not attached, because the screen width and resources
        // both need a context.
        val context = context
        if (context == null) {
            return
        }

        // 根据实际屏幕宽度调整
        val screenWidth = UtilMethods.getScreenWidth(context)
        // Multiplying before dividing keeps integer truncation small: with a width of 1000 and
        // values 3 and 7, 1000 * 3 / 7 gives 428, while 3 / 7 first would give 0.
        val guidelineHeightDp =
            screenWidth * context.resources.getInteger(R.integer.channel_banner_height) / context.resources.getInteger(
                R.integer.channel_banner_width
            )

        val constraintSet = ConstraintSet()
        // Starts from the layout's current constraints so only the banner guideline's offset
        // changes when applied.
        constraintSet.clone(binding.channelPreviewLayout)
        constraintSet.setGuidelineBegin(
            R.id.channel_preview_banner_guideline,
            UtilMethods.dpToPx(guidelineHeightDp)
        )

        constraintSet.applyTo(binding.channelPreviewLayout)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }


    companion object {

        const val NO_SCHEDULE_DATA: String = "No schedule data available."

        /** Tag used for log output from this fragment. */
        const val TAG = "NFChannelPreviewFrag"

        var isAutoPlayEnabled = true
    }
}
