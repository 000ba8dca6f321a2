/*
 * Holds a success flag and a list of sections, where each DataBean names its section and carries a
 * list of NewDataBean entries that each pair an image string with a tag.
 */
package com.talravio.emeapp.models;

import java.util.List;

/**
 * Carries only success and no status code, so callers judge the outcome through isSuccess alone.
 */
public class HomePageModel {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String section;
        /**
         * Both list levels stay null until set, so a section with no entries can read as null
         * rather than an empty list.
         */
        private List<NewDataBean> new_data;

        public String getSection() {
            return section;
        }

        public List<NewDataBean> getNew_data() {
            return new_data;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public void setNew_data(List<NewDataBean> new_data) {
            this.new_data = new_data;
        }

        public static class NewDataBean {
            private String image;
            private String tag;


            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }
    }
}
