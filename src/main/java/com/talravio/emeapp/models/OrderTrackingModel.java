/*
 * Holds a tracking response as a status code, a message and one data object describing where an
 * order item's shipment stands. The nested bean keeps the order and tracking ids, SKU, partner and
 * update time, along with an int current status, a text status and an int status code, all of
 * which come from separate fields.
 */
package com.talravio.emeapp.models;

public class OrderTrackingModel {

    private int status;
    private String msg;
    /**
     * Holds null when the response carries no data object, so callers must check it before reading
     * any tracking field.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * current_status, status and status_code are filled independently, and nothing here ties
         * the numbers to the text.
         */
        private int current_status;
        private String order_id;
        private String tracking_id;
        private String skuid;
        private String status;
        private String partner;
        /**
         * Kept as an unparsed string.
         */
        private String updated_time;
        private int status_code;

        public int getCurrent_status() {
            return current_status;
        }

        public void setCurrent_status(int current_status) {
            this.current_status = current_status;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getTracking_id() {
            return tracking_id;
        }

        public void setTracking_id(String tracking_id) {
            this.tracking_id = tracking_id;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getUpdated_time() {
            return updated_time;
        }

        public void setUpdated_time(String updated_time) {
            this.updated_time = updated_time;
        }

        public int getStatus_code() {
            return status_code;
        }

        public void setStatus_code(int status_code) {
            this.status_code = status_code;
        }
    }
}
