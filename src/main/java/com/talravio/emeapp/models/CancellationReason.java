/*
 * Serializable data holder for a cancellation-settings response: status, success, message and a
 * Data block with an allowed-time list, a time-check flag and two screen settings. Each screen
 * holds call-me, call-us and enabled flags, and the second also carries a list of reason strings.
 * Every field has @SerializedName and @Expose, so it is read the same whether or not Gson requires
 * @Expose.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CancellationReason implements Serializable {

    @SerializedName("data")
    @Expose
    private Data data;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * Wrapper types stay null when the key is absent, so unboxing getStatus() or getSuccess() into
     * int or boolean throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("success")
    @Expose
    private Boolean success;

    /**
     * Data is an inner, non-static class, so each instance holds a reference to its enclosing
     * object; Java serialization writes that object too, which works because the enclosing classes
     * are Serializable as well.
     */
    public class Data implements Serializable {

        /**
         * A list of integer lists whose inner shape is not checked here; the explicit null matches
         * the default.
         */
        @SerializedName("allowed_time")
        @Expose
        private List<List<Integer>> allowedTime = null;

        @SerializedName("is_time_check_enabled")
        @Expose
        private Boolean isTimeCheckEnabled;

        @SerializedName("screen_a")
        @Expose
        private ScreenA screenA;

        @SerializedName("screen_b")
        @Expose
        private ScreenB screenB;

        /**
         * ScreenA and ScreenB share their three flag keys; only ScreenB adds reasons.
         */
        public class ScreenA implements Serializable {

            @SerializedName("cta_call_me")
            @Expose
            private Boolean ctaCallMe;

            @SerializedName("cta_call_us")
            @Expose
            private Boolean ctaCallUs;

            @SerializedName("enabled")
            @Expose
            private Boolean enabled;

            public Boolean getCtaCallMe() {
                return ctaCallMe;
            }

            public void setCtaCallMe(Boolean ctaCallMe) {
                this.ctaCallMe = ctaCallMe;
            }

            public Boolean getCtaCallUs() {
                return ctaCallUs;
            }

            public void setCtaCallUs(Boolean ctaCallUs) {
                this.ctaCallUs = ctaCallUs;
            }

            public Boolean getEnabled() {
                return enabled;
            }

            public void setEnabled(Boolean enabled) {
                this.enabled = enabled;
            }

        }
        public class ScreenB implements Serializable {

            @SerializedName("cta_call_me")
            @Expose
            private Boolean ctaCallMe;

            @SerializedName("cta_call_us")
            @Expose
            private Boolean ctaCallUs;

            /**
             * Null when the key is absent or the JSON gives null; an empty JSON array gives an
             * empty list.
             */
            @SerializedName("reasons")
            @Expose
            private List<String> reasons = null;

            @SerializedName("enabled")
            @Expose
            private Boolean enabled;

            public Boolean getCtaCallMe() {
                return ctaCallMe;
            }

            public void setCtaCallMe(Boolean ctaCallMe) {
                this.ctaCallMe = ctaCallMe;
            }

            public Boolean getCtaCallUs() {
                return ctaCallUs;
            }

            public void setCtaCallUs(Boolean ctaCallUs) {
                this.ctaCallUs = ctaCallUs;
            }

            public List<String> getReasons() {
                return reasons;
            }

            public void setReasons(List<String> reasons) {
                this.reasons = reasons;
            }

            public Boolean getEnabled() {
                return enabled;
            }

            public void setEnabled(Boolean enabled) {
                this.enabled = enabled;
            }

        }

        public List<List<Integer>> getAllowedTime() {
            return allowedTime;
        }

        public void setAllowedTime(List<List<Integer>> allowedTime) {
            this.allowedTime = allowedTime;
        }

        /**
         * May return null, so testing it directly in an if can throw NullPointerException.
         */
        public Boolean getIsTimeCheckEnabled() {
            return isTimeCheckEnabled;
        }

        public void setIsTimeCheckEnabled(Boolean isTimeCheckEnabled) {
            this.isTimeCheckEnabled = isTimeCheckEnabled;
        }

        public ScreenA getScreenA() {
            return screenA;
        }

        public void setScreenA(ScreenA screenA) {
            this.screenA = screenA;
        }

        public ScreenB getScreenB() {
            return screenB;
        }

        public void setScreenB(ScreenB screenB) {
            this.screenB = screenB;
        }

    }

    /**
     * Getters return the stored objects, not copies, so changes made through them affect this
     * instance.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
