/*
 * Cards are built in code, not inflated: a vertical layout whose child 0 is the picture and child
 * 1 is the name, an order that onBindViewHolder depends on. Binding picks the name and picture by
 * the item's type, has Glide load the picture, then tells the optional ClickListener that a card
 * was bound.
 */
package presenter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.VerticalGridView
import com.bumptech.glide.Glide
import com.ixsalin.iptv.android.models.MenuModel
import com.ixsalin.iptv.android.models.SeriesInfoModel
import com.ixsalin.iptv.android.models.SeriesModel
import com.ixsalin.iptv.android.models.VodModel
import com.ixsalin.iptv.android.utils.UtilMethods
import com.purple.iptv.smart.oneplayer.R

/** Cards of movies, series, episodes and menu entries: the picture over the name. */
open class VodSeriesCardPresenter(
    val callback: Callback?,
    private val showTitle: Boolean,
    private val gridView: VerticalGridView?,
    private val selectedMenu: String,
    private val showInfo: Boolean,
    private val clickListener: ClickListener? = null,
    private val isEpisode: Boolean = false
) : Presenter() {

    interface Callback {
        fun onCardClicked(viewHolder: Presenter.ViewHolder, item: Any)
    }

    interface ClickListener {
        fun onCardLoaded()
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val card = LinearLayout(context)
        card.orientation = LinearLayout.VERTICAL
        // Focusable in both modes, so both D-pad and touch focus can reach the card.
        card.isFocusable = true
        card.isFocusableInTouchMode = true
        card.setBackgroundResource(R.drawable.option_row)
        // Every card is 150 dp wide. Its height wraps the 90 dp picture and the name below it.
        card.layoutParams = ViewGroup.LayoutParams(UtilMethods.dpToPx(150), ViewGroup.LayoutParams.WRAP_CONTENT)
        card.addView(ImageView(context), LinearLayout.LayoutParams(UtilMethods.dpToPx(150), UtilMethods.dpToPx(90)))
        val title = TextView(context)
        title.setTextColor(Color.WHITE)
        card.addView(title)
        return ViewHolder(card)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val card = viewHolder.view as LinearLayout
        // Movies and series show name and stream_icon, and episodes show title and movie_image.
        // Menu entries show only their name, and any other item shows its toString() over the
        // cover.
        val (name, image) = when (item) {
            is VodModel -> item.name to item.stream_icon
            is SeriesModel -> item.name to item.stream_icon
            is SeriesInfoModel.Episodes -> item.title to item.movie_image
            is MenuModel -> item.menuName to null
            else -> item.toString() to null
        }
        (card.getChildAt(1) as TextView).text = name
        val picture = card.getChildAt(0) as ImageView
        // A null or empty address loads the cover_vod resource instead, and that same cover shows
        // while a real picture is still loading.
        Glide.with(card.context).load(if (image.isNullOrEmpty()) R.drawable.cover_vod else image).placeholder(R.drawable.cover_vod).into(picture)
        // Runs after every bind, so a row of ten cards reports ten times, and a rebound card
        // reports again.
        clickListener?.onCardLoaded()
    }

    /**
     * Nothing is released here. The next Glide load into the same ImageView takes over from the
     * earlier one.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }
}
