/*
 * Holds a status code, a success flag and a list of NotListBean entries, each made of text fields
 * plus a delivered count and an active flag. Unlike the Gson-annotated model above, its fields
 * carry no mapping annotations.
 */
package com.talravio.emeapp.models;

import java.util.List;

public class NotificationModel {

    /**
     * status and success are primitives, so unset values read as 0 and false and cannot be told
     * apart from values set explicitly.
     */
    private int status;
    private boolean success;
    /**
     * Null until set. Callers that iterate over it must check for null first.
     */
    private List<NotListBean> not_list;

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

    public List<NotListBean> getNot_list() {
        return not_list;
    }

    public void setNot_list(List<NotListBean> not_list) {
        this.not_list = not_list;
    }

    public static class NotListBean {

        private String value;
        private int delivered_count;
        private String minitag;
        private String message;
        private String title;
        private String image;
        private String status;
        private String tag;
        /**
         * created_at is kept as raw text, and nothing here parses it.
         */
        private String created_at;
        private String gender;
        private boolean is_active;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getDelivered_count() {
            return delivered_count;
        }

        public void setDelivered_count(int delivered_count) {
            this.delivered_count = delivered_count;
        }

        public String getMinitag() {
            return minitag;
        }

        public void setMinitag(String minitag) {
            this.minitag = minitag;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        /**
         * The name isIs_active comes from the boolean getter convention, which puts "is" in front
         * of the field name is_active.
         */
        public boolean isIs_active() {
            return is_active;
        }

        public void setIs_active(boolean is_active) {
            this.is_active = is_active;
        }
    }
}
