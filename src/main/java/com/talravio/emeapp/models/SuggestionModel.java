/*
 * Holds the search-suggestion reply in three levels: the envelope, a DataBean with the recent
 * searches, and a SearchKeywordsBean inside it with suggestions and trending terms. All three
 * lists hold plain strings. Each level or list is null when its key is missing, so callers must
 * check data, then search_keywords, before reading a list.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Search suggestions: recent searches and trending / suggested keywords.
 */
public class SuggestionModel {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private SuggestionModel.DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public SuggestionModel.DataBean getData() {
        return data;
    }

    public void setData(SuggestionModel.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An empty JSON array gives an empty list, while a missing or null key gives null, so
         * callers showing the list need to handle both.
         */
        @SerializedName("recent_search")
        @Expose
        private List<String> recent_search;

        /**
         * Null when the data object has no search_keywords, even if recent_search is present.
         */
        @SerializedName("search_keywords")
        @Expose
        private DataBean.SearchKeywordsBean search_keywords;

        public List<String> getRecent_search() {
            return recent_search;
        }

        public void setRecent_search(List<String> recent_search) {
            this.recent_search = recent_search;
        }

        public DataBean.SearchKeywordsBean getSearch_keywords() {
            return search_keywords;
        }

        public void setSearch_keywords(DataBean.SearchKeywordsBean search_keywords) {
            this.search_keywords = search_keywords;
        }

        public static class SearchKeywordsBean {

            /**
             * Strings are kept in the order the JSON array lists them.
             */
            @SerializedName("suggestions")
            @Expose
            private List<String> suggestions;

            @SerializedName("trending")
            @Expose
            private List<String> trending;

            public List<String> getSuggestions() {
                return suggestions;
            }

            public void setSuggestions(List<String> suggestions) {
                this.suggestions = suggestions;
            }

            public List<String> getTrending() {
                return trending;
            }

            public void setTrending(List<String> trending) {
                this.trending = trending;
            }
        }
    }
}
