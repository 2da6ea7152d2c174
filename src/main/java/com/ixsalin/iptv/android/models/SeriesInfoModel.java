/*
 * Holds a series' episodes and seasons as two flat lists that start empty, so a newly constructed
 * object never returns null from its getters. An episode links to its season through a season
 * string instead of being nested under it. The getters return the live lists, so callers add to or
 * change them in place.
 */
package com.ixsalin.iptv.android.models;

import java.util.ArrayList;

/** A series' seasons and episodes. */
public class SeriesInfoModel extends BaseModel {
    private ArrayList<Episodes> episodesList = new ArrayList<>();
    private ArrayList<Seasons> seasonList = new ArrayList<>();

    public ArrayList<Episodes> getEpisodesList() {
        return episodesList;
    }

    public ArrayList<Seasons> getSeasonList() {
        return seasonList;
    }

    /**
     * Each episode carries its own connection_id and series_id, so an item from the flat list can
     * be tied to its series and saved connection without its parent. Only favourite can change
     * after loading.
     */
    public static class Episodes extends BaseModel {
        private long connection_id;
        private String id;
        private String series_id;
        private String title;
        private String name;
        /**
         * season and Seasons.season_number are both strings, so any comparison between them is
         * textual: "1" and "01" differ.
         */
        private String season;
        private String movie_image;
        private String container_extension;
        private boolean watched;
        private boolean favourite;
        private boolean parental_control;

        public long getConnection_id() {
            return connection_id;
        }

        public String getId() {
            return id;
        }

        public String getSeries_id() {
            return series_id;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getSeason() {
            return season;
        }

        public String getMovie_image() {
            return movie_image;
        }

        public String getContainer_extension() {
            return container_extension;
        }

        public boolean isWatched() {
            return watched;
        }

        public boolean isFavourite() {
            return favourite;
        }

        public void setFavourite(boolean favourite) {
            this.favourite = favourite;
        }

        public boolean isParental_control() {
            return parental_control;
        }
    }

    public static class Seasons extends BaseModel {
        private String season_number;

        public String getSeason_number() {
            return season_number;
        }
    }
}
