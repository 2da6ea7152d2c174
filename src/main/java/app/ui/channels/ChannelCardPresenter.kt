/*
 * Supplies channel cards to a Leanback row. onCreateViewHolder builds a ChannelCardView whose
 * focus changes are routed into setSelected, which calls updateCardBackground to swap between an
 * unselected and a selected background drawable. onBindViewHolder fills the title and icon from a
 * LiveChannelWithEpgModel, flags the "+" card and resets the background to unfocused. The card
 * size fields and both background drawables are shared state that creation, binding and every
 * focus change overwrite. mContext is set only in onCreateViewHolder, so updateCardBackground and
 * the width helpers need a view holder to have been created first.
 */
package app.ui.channels

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.fof.android.vlcplayer.R
import com.purple.iptv.smart.oneplayer.R as AppR
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel
import com.ixsalin.iptv.android.utils.UtilMethods
import com.ixsalin.iptv.android.views.ChannelCardView

/**
 * selectedMenu chooses the card width through selectedCardWidth, and anchorView's measured width
 * drives getAvailableWidth.
 */
class ChannelCardPresenter(
    var onLongClickListener: OnItemLongClickListener,
    private val isSelectable: Boolean,
    private val anchorView: View? = null,
    private val selectedMenu: String? = null,
    private val hasInfo: Boolean = false
) : Presenter() {

    /**
     * Pixel sizes recomputed on each create and bind, then read by bindCardView and
     * updateCardBackground.
     */
    private var cardWidth = 0
    private var cardHeight = 0
    /**
     * Reassigned by every updateCardBackground call, so they always hold the pair for the most
     * recently painted card kind.
     */
    private lateinit var mDefaultBackgroundColor: Drawable
    private lateinit var mSelectedBackgroundColor: Drawable
    private lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        mContext = parent.context
        val res =  ContextCompat.getColor(mContext, R.color.transparent)
        this.mDefaultBackgroundColor = ColorDrawable(res)

        // Falls back to the transparent drawable when the selected drawable cannot be loaded.
        this.mSelectedBackgroundColor = ContextCompat.getDrawable(parent.context, AppR.drawable.selected_item_background_new) ?: mDefaultBackgroundColor



        // Overriding setSelected makes every selection change, including the one from the focus
        // listener below, repaint the background before the base view records the new state.
        val cardView = object : ChannelCardView(context) {
            override fun setSelected(selected: Boolean) {


                Log.e(
                    "ChannelCardView",
                    "setSelected: called $selected"
                )

                updateCardBackground(this, selected)

                super.setSelected(selected)
            }
        }

        // Maps focus to selection: gaining focus leads to setSelected(true) and the selected
        // drawable, and losing it leads to the unselected one.
        val onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                Log.e(
                    TAG,
                    "setSelected:  updateCardBackgroundColor focus change selected=$hasFocus   v=$v"
                )
                // Pass the focus state to the card view
                cardView.isSelected = hasFocus
            }

        cardView.onFocusChangeListener = onFocusChangeListener
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true

        // Initialize card view with default settings
        val rightMargin = UtilMethods.dpToPx(8)
        // WRAP_CONTENT here because the real size is applied later through setCardSize.
        val cardLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        cardLayoutParams.setMargins(15, 0, rightMargin, 0)


        val resources = mContext.resources
        val innerBorderSize =
            resources.getDimension(AppR.dimen.selected_card_view_inner_border_size)
        val outerBorderSize =
            resources.getDimension(AppR.dimen.selected_card_view_outer_border_size)


        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        cardView.layoutParams = cardLayoutParams

        cardView.setInfoVisibility(View.GONE)

        cardView.background = this.mDefaultBackgroundColor  // Set default background initially

        // Set card dimensions
        cardWidth = UtilMethods.dpToPx(selectedCardWidth)
        cardHeight = UtilMethods.dpToPx(CARD_HEIGHT)
        // Paints the new card as unfocused, using whatever isPlusCard value the fresh view holds.
        updateCardBackground(cardView, false)

        return ViewHolder(cardView)
    }


    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        Log.e(TAG, "onBindViewHolder: called:" + item.javaClass.toString())

        val cardView = viewHolder.view as ChannelCardView




        // Items of any other type leave the recycled view showing its previous content.
        if (item is LiveChannelWithEpgModel) {
            // Binding uses the width chosen for the selected menu, as creation does.
            cardWidth = UtilMethods.dpToPx(selectedCardWidth)
            cardHeight = UtilMethods.dpToPx(CARD_HEIGHT)
            val channelName = item.liveTVModel.name
            // A null name or icon becomes "", and an empty icon makes bindCardView fall back to
            // the default TV icon.
            val safeName: String = channelName ?: ""
            val safeImage: String = item.liveTVModel.stream_icon ?: ""

            bindCardView(cardView, safeName, safeImage, item)
            // isPlusCard must be set before updateCardBackground so that the plus-card drawables
            // are chosen; bindCardView checks the name itself.
            if (item.liveTVModel.name == "+") {
                cardView.isPlusCard = true
            } else {
                cardView.isPlusCard = false
            }
            updateCardBackground(cardView, false)
        }
    }

    /**
     * Branch order matters: "+" wins over any image, then a non-empty image loads with new_ic_tv
     * as its fallback, otherwise new_ic_tv is used for both.
     */
    private fun bindCardView(cardView: ChannelCardView, name: String, image: Any, item: Any, selectedMenu: String = "") {

        cardView.apply {
            setCardSize(cardHeight, cardWidth)


            Log.e(TAG, "plus >> setCardView: name=$name")
            setTitle(name, cardHeight)
            if (name == "+") {
                setPlusCard()
            } else if (image != "") {
                if (item is LiveChannelWithEpgModel) {
                    setIcon(image, AppR.drawable.new_ic_tv)
                }
            } else {
                if (item is LiveChannelWithEpgModel) {
                    setIcon(AppR.drawable.new_ic_tv, AppR.drawable.new_ic_tv)
                }
            }



            setInfoVisibility(View.GONE)

        }
    }

    /**
     * Reloads both drawables on each call: plus cards use one pair, other cards use the "_new"
     * pair. A missing unselected drawable becomes transparent, and a missing selected drawable
     * reuses the unselected one.
     */
    fun updateCardBackground(cardView: ChannelCardView, isFocused: Boolean) {
        Log.e(TAG, "updateCardBackgroundColor:   isPlus=" + cardView.isPlusCard)


        when {
            (cardView.isPlusCard) -> {
                mDefaultBackgroundColor = ContextCompat.getDrawable(
                    mContext,
                    AppR.drawable.unselected_item_background
                ) ?: ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent))
                mSelectedBackgroundColor = ContextCompat.getDrawable(
                    mContext,
                    AppR.drawable.selected_item_background
                ) ?: mDefaultBackgroundColor
            }

            else -> {
                mDefaultBackgroundColor = ContextCompat.getDrawable(
                    mContext,
                    AppR.drawable.unselected_item_background_new
                ) ?: ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent))
                mSelectedBackgroundColor = ContextCompat.getDrawable(
                    mContext,
                    AppR.drawable.selected_item_background_new
                ) ?: mDefaultBackgroundColor
            }

        }

        val background = if (isFocused) mSelectedBackgroundColor else mDefaultBackgroundColor

        // The selected state and size are reapplied on each repaint, so a focus change also
        // restores the current cardHeight and cardWidth.
        cardView.setSelectedState(isFocused)
        cardView.setCardSize(cardHeight, cardWidth)
        cardView.binding.cardBackground.background = background
    }


    /**
     * True only when selectedMenu equals "SHOWS"; null or empty gives false.
     */
    fun isShowsSelected(): Boolean = run {
        Log.e(TAG, "isShowsSelected:selectedMenu: $selectedMenu ")
        !selectedMenu.isNullOrEmpty() && selectedMenu == "SHOWS"
    }

    /**
     * Screen width minus 2 dp, split into 9 columns with integer division; for example, 1920 px
     * minus 4 px gives 1916 / 9 = 212.
     */
    private val columnWidth: Int
        get() {
            val totalMargin = UtilMethods.dpToPx(2)
            val availableWidth = UtilMethods.getScreenWidth(mContext) - totalMargin
            return availableWidth / 9
        }

    fun getCardWidth(): Int {
        // Multiplying before dividing keeps integer precision: 212 * 231 = 48972, and 48972 / 154
        // = 318.
        val cardWidth = columnWidth * 231 / 154
        return (cardWidth)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }

    val selectedCardWidth: Int
        get() = if (isShowsSelected()) SHOWS_CARD_WIDTH else CARD_WIDTH

    /**
     * The context must be an Activity, or the cast throws. The result is anchorView's measured
     * width minus 250 (1500 gives 1250), or 600 with no anchor; an unmeasured anchor reports 0 and
     * gives -250.
     */
    fun getAvailableWidth(context: Context): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay
            .getMetrics(displayMetrics)
        val width = if (anchorView != null) anchorView.measuredWidth - 250 else 600
        Log.e(TAG, "getWidth: measuredWidth:" + anchorView?.measuredWidth)
        Log.e(TAG, "getWidth: width:$width")
        return width
    }

    fun getItemWidth(): Int {
        val availableWidth = getAvailableWidth(mContext)
        val itemsPerRow = 6
        // Splits the available width into six equal items, for example 1250 / 6 = 208.
        return availableWidth / itemsPerRow
    }

    interface OnItemLongClickListener {
        /**
         * The default empty body lets implementers skip the override.
         */
        fun onItemLongClick(viewHolder: ViewHolder, item: Any) {}
    }

    companion object {
        /**
         * Widths and height are in dp and are converted with dpToPx before use.
         */
        const val CARD_WIDTH = 90
        const val SHOWS_CARD_WIDTH = 76
        const val CARD_HEIGHT = 156

        const val DEFAULT_CARD_WIDTH = 90
        const val TAG = "CardPresenterWO"
    }
}
