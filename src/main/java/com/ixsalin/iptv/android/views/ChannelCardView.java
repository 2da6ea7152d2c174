/*
 * Builds a channel card by inflating card_channel into itself and exposing the views through a
 * Binding holder. The plusCard flag is only stored and reported. A preview plays through one
 * ExoPlayer the card owns: playPreview replaces any running player and stopPreview releases it.
 */
package com.ixsalin.iptv.android.views;

import android.content.Context;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.purple.iptv.smart.oneplayer.R;

import helpers.PlayerBuilder;

/** A live channel's card: its logo and name, or a "+" to add channels; it can preview the stream. */
public class ChannelCardView extends ConstraintLayout {
    public final Binding binding;
    private boolean plusCard;
    private ExoPlayer player;

    public ChannelCardView(Context context) {
        super(context);
        // Inflating with this as parent but without attaching gives the root layout params from
        // the XML, which setCardSize later edits; addView then attaches it.
        binding = new Binding(LayoutInflater.from(context).inflate(R.layout.card_channel, this, false));
        addView(binding.root);
    }

    /** The card's views. */
    public static class Binding {
        public final View cardBackground;
        final View root;
        final ImageView icon;
        final TextView title;
        final TextView info;
        final StyledPlayerView preview;

        Binding(View root) {
            this.root = root;
            cardBackground = root.findViewById(R.id.card_background);
            icon = root.findViewById(R.id.card_icon);
            title = root.findViewById(R.id.card_title);
            info = root.findViewById(R.id.card_info);
            preview = root.findViewById(R.id.card_preview);
        }
    }

    public boolean isPlusCard() {
        return plusCard;
    }

    public void setPlusCard(boolean plusCard) {
        this.plusCard = plusCard;
    }

    /** Shows the card as the "+" tile. */
    public void setPlusCard() {
        plusCard = true;
        binding.icon.setImageDrawable(null);
        // Sizes the plus text at 40 sp; a later setTitle call replaces this with a pixel size.
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
    }

    public void setCardSize(int height, int width) {
        // Edits the existing params in place and sets them back so the new size triggers a
        // relayout.
        ViewGroup.LayoutParams params = binding.root.getLayoutParams();
        params.height = height;
        params.width = width;
        binding.root.setLayoutParams(params);
    }

    /** The name under the logo, of a size for the card's height. */
    public void setTitle(String title, int cardHeight) {
        binding.title.setText(title);
        // Text size is a tenth of the card height in pixels, so a 200 px card gives 20 px text.
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, cardHeight / 10f);
    }

    /** The logo: a URL or a drawable, over the placeholder. */
    public void setIcon(Object image, int placeholder) {
        // Glide accepts either a URL string or a resource ID here and shows the placeholder until
        // loading finishes.
        Glide.with(getContext()).load(image).placeholder(placeholder).into(binding.icon);
    }

    public void setInfoVisibility(int visibility) {
        binding.info.setVisibility(visibility);
    }

    /** A selected card scrolls its name when it is too long. */
    public void setSelectedState(boolean selected) {
        binding.title.setSelected(selected);
    }

    /** Plays the stream in the card, over its logo. */
    public void playPreview(Uri uri) {
        // Stopping first releases any earlier player, so repeated calls never leave two players
        // running.
        stopPreview();
        binding.preview.setVisibility(VISIBLE);
        player = PlayerBuilder.play(getContext(), binding.preview, uri.toString());
    }

    public void stopPreview() {
        if (player != null) {
            // Releasing frees the player, and nulling the field makes a second stop do nothing but
            // hide the view.
            player.release();
            player = null;
        }
        binding.preview.setVisibility(GONE);
    }
}
