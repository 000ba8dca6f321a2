/*
 * Holds the side-menu response as a two-level tree. Each category carries a tag, an image URL and
 * its own list of sub-menu entries, while the misc list holds loose entries of the same shape.
 * Gson builds the nested objects by the JSON keys named in the annotations. The static nested
 * classes need no outer instance, so Gson can create them directly. Readers walk category and then
 * sub_menu, and read misc on its own.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Side menu response: categories with their sub menus, and the other (misc) entries.
 */
public class MenuItemModel {

    /**
     * Stays 0 when the key is absent, since an int field keeps its default. success likewise stays
     * false.
     */
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("success")
    @Expose
    private boolean success;

    /**
     * Null rather than empty when the key is missing, so callers must check before iterating. An
     * empty JSON array gives an empty list.
     */
    @SerializedName("category")
    @Expose
    private List<CategoryBean> category;

    /**
     * Parsed into MiscBean, so each misc entry carries the same keys as a sub-menu entry.
     */
    @SerializedName("misc")
    @Expose
    private List<MiscBean> misc;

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

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public List<MiscBean> getMisc() {
        return misc;
    }

    public void setMisc(List<MiscBean> misc) {
        this.misc = misc;
    }

    public static class CategoryBean {

        @SerializedName("tag")
        @Expose
        private String tag;

        @SerializedName("section_image_url")
        @Expose
        private String sectionImageUrl;

        /**
         * Only the SerializedName key decides parsing, so renaming this field or its getter leaves
         * the JSON mapping unchanged.
         */
        @SerializedName("sub_menu")
        @Expose
        private List<SubMenuBean> sub_menu;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getSectionImageUrl() {
            return sectionImageUrl;
        }

        public void setSectionImageUrl(String sectionImageUrl) {
            this.sectionImageUrl = sectionImageUrl;
        }

        public List<SubMenuBean> getSub_menu() {
            return sub_menu;
        }

        public void setSub_menu(List<SubMenuBean> sub_menu) {
            this.sub_menu = sub_menu;
        }

        /**
         * One selectable entry under a category. All six fields are Strings taken as sent,
         * including gender, so no set of values is enforced here.
         */
        public static class SubMenuBean {

            @SerializedName("tag")
            @Expose
            private String tag;

            @SerializedName("section_name")
            @Expose
            private String sectionName;

            @SerializedName("section_image_url")
            @Expose
            private String sectionImageUrl;

            /**
             * minitag and minitag_value arrive as two separate keys. Nothing here ties one to the
             * other, so either may be null alone.
             */
            @SerializedName("minitag")
            @Expose
            private String minitag;

            @SerializedName("minitag_value")
            @Expose
            private String minitagValue;

            @SerializedName("gender")
            @Expose
            private String gender;

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public String getSectionImageUrl() {
                return sectionImageUrl;
            }

            public void setSectionImageUrl(String sectionImageUrl) {
                this.sectionImageUrl = sectionImageUrl;
            }

            public String getMinitag() {
                return minitag;
            }

            public void setMinitag(String minitag) {
                this.minitag = minitag;
            }

            public String getMinitagValue() {
                return minitagValue;
            }

            public void setMinitagValue(String minitagValue) {
                this.minitagValue = minitagValue;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }
        }
    }

    /** A "misc" entry of the menu: the same fields as a category's sub-menu entry. */
    public static class MiscBean extends CategoryBean.SubMenuBean {
    }
}
