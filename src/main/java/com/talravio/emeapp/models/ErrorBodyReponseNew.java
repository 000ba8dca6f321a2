/*
 * Maps an error response whose data holds an is_blinker flag and a blinker_detail object with an
 * is_blink_member flag, an expiry and a type. Gson fills each level by its SerializedName keys.
 * Every value is boxed or an Object, so any of them is null when its key is missing.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorBodyReponseNew {

    /**
     * data is null when its key is missing, so reading getData().getIsBlinker() needs a null check
     * at each level.
     */
    @SerializedName("data")
    @Expose
    private ErrorBodyReponseNew.Data data;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("success")
    @Expose
    private Boolean success;


    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getStatus() {
        return status;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public class Data{
        @SerializedName("blinker_detail")
        @Expose
        private BlinkerDetail blinkerDetail;
        /**
         * Boolean rather than boolean, so an absent key stays null instead of false, and callers
         * must check before unboxing.
         */
        @SerializedName("is_blinker")
        @Expose
        private Boolean isBlinker;

        public BlinkerDetail getBlinkerDetail() {
            return blinkerDetail;
        }

        public Boolean getIsBlinker() {
            return isBlinker;
        }

        public void setBlinkerDetail(BlinkerDetail blinkerDetail) {
            this.blinkerDetail = blinkerDetail;
        }

        public void setIsBlinker(Boolean isBlinker) {
            this.isBlinker = isBlinker;
        }

        public class BlinkerDetail{
            /**
             * expiry and type are declared as Object, so Gson picks the runtime type from the
             * JSON: a string becomes String, a number Double, an object a map, an array a list,
             * and null stays null, and callers must test the type before casting.
             */
            @SerializedName("expiry")
            @Expose
            private Object expiry;
            @SerializedName("is_blink_member")
            @Expose
            private Boolean isBlinkMember;
            @SerializedName("type")
            @Expose
            private Object type;

            public Object getExpiry() {
                return expiry;
            }

            public Boolean getIsBlinkMember() {
                return isBlinkMember;
            }

            public Object getType() {
                return type;
            }

            public void setExpiry(Object expiry) {
                this.expiry = expiry;
            }

            public void setIsBlinkMember(Boolean isBlinkMember) {
                this.isBlinkMember = isBlinkMember;
            }

            public void setType(Object type) {
                this.type = type;
            }
        }
    }


}
