/*
 * Only the static nested Result carries data: the outer class declares no fields of its own, so
 * JSON must be parsed into PayUPaymentResponse.Result, not into the outer class, or every value is
 * lost. Gson matches each key by its @SerializedName, case-sensitively, leaving absent text fields
 * null and absent numbers at zero. If written back out with a default Gson, null fields are
 * dropped, so a key missing on input stays missing on output, while a missing mihpayid or
 * net_amount_debit is written as 0.
 */
package com.talravio.emeapp.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * PayU's payment result as the SDK hands it back; Result is posted on to the server.
 */
public class PayUPaymentResponse {

    /**
     * Static, so Gson can build it without an outer instance; it declares no constructor, so Gson
     * uses the implicit one and every field starts at null, 0 or 0.0.
     */
    public static class Result {

        /**
         * Stored as a long; Gson accepts a plain number or a quoted numeric string here, but
         * non-numeric text or a value beyond the long range fails the whole parse.
         */
        @SerializedName("mihpayid")
        @Expose
        private long mihpayid;

        /**
         * mode and status are kept as the text PayU sends, with no mapping to constants;
         * comparisons against them must match case and spelling exactly.
         */
        @SerializedName("mode")
        @Expose
        private String mode;

        @SerializedName("status")
        @Expose
        private String status;

        /**
         * The key as returned with the result, held as text and never checked here.
         */
        @SerializedName("key")
        @Expose
        private String key;

        /**
         * Transaction id as text; nothing here checks it against any id sent earlier.
         */
        @SerializedName("txnid")
        @Expose
        private String txnid;

        /**
         * The amount stays a string, so "100.00" is kept exactly as sent, unlike net_amount_debit
         * below, which Gson parses to the double 100.0.
         */
        @SerializedName("amount")
        @Expose
        private String amount;

        /**
         * Timestamp left as raw text; no date parsing is done.
         */
        @SerializedName("addedon")
        @Expose
        private String addedon;

        @SerializedName("productinfo")
        @Expose
        private String productinfo;

        /**
         * Buyer and address fields are copied straight from the response; each is null when PayU
         * omits it.
         */
        @SerializedName("firstname")
        @Expose
        private String firstname;

        @SerializedName("lastname")
        @Expose
        private String lastname;

        @SerializedName("address1")
        @Expose
        private String address1;

        @SerializedName("address2")
        @Expose
        private String address2;

        /**
         * The zipcode is text, so leading zeros such as "01234" are kept.
         */
        @SerializedName("city")
        @Expose
        private String city;

        @SerializedName("state")
        @Expose
        private String state;

        @SerializedName("country")
        @Expose
        private String country;

        @SerializedName("zipcode")
        @Expose
        private String zipcode;

        @SerializedName("email")
        @Expose
        private String email;

        /**
         * The phone is stored as text, so a leading plus sign or zeros stay intact.
         */
        @SerializedName("phone")
        @Expose
        private String phone;

        /**
         * udf1 to udf10 are ten free-form text slots carried through unchanged; nothing in this
         * class gives them meaning.
         */
        @SerializedName("udf1")
        @Expose
        private String udf1;

        @SerializedName("udf2")
        @Expose
        private String udf2;

        @SerializedName("udf3")
        @Expose
        private String udf3;

        @SerializedName("udf4")
        @Expose
        private String udf4;

        @SerializedName("udf5")
        @Expose
        private String udf5;

        @SerializedName("udf6")
        @Expose
        private String udf6;

        @SerializedName("udf7")
        @Expose
        private String udf7;

        @SerializedName("udf8")
        @Expose
        private String udf8;

        @SerializedName("udf9")
        @Expose
        private String udf9;

        @SerializedName("udf10")
        @Expose
        private String udf10;

        /**
         * card_token and card_no are kept as whatever strings the response contains; no masking or
         * formatting happens here.
         */
        @SerializedName("card_token")
        @Expose
        private String cardToken;

        @SerializedName("card_no")
        @Expose
        private String cardNo;

        /**
         * field0 to field9 are held as opaque text, each mapped to its own key of the same name.
         */
        @SerializedName("field0")
        @Expose
        private String field0;

        @SerializedName("field1")
        @Expose
        private String field1;

        @SerializedName("field2")
        @Expose
        private String field2;

        @SerializedName("field3")
        @Expose
        private String field3;

        @SerializedName("field4")
        @Expose
        private String field4;

        @SerializedName("field5")
        @Expose
        private String field5;

        @SerializedName("field6")
        @Expose
        private String field6;

        @SerializedName("field7")
        @Expose
        private String field7;

        @SerializedName("field8")
        @Expose
        private String field8;

        @SerializedName("field9")
        @Expose
        private String field9;

        /**
         * The Java name paymentSource differs from the key "payment_source"; the annotation, not
         * the field name, decides the match.
         */
        @SerializedName("payment_source")
        @Expose
        private String paymentSource;

        /**
         * The key is upper-case "PG_TYPE"; since Gson matching is case-sensitive, a reply using
         * "pg_type" would leave this null.
         */
        @SerializedName("PG_TYPE")
        @Expose
        private String PGTYPE;

        /**
         * error and error_Message are separate strings; the mixed-case key must stay exactly as
         * written, or the message is never read.
         */
        @SerializedName("error")
        @Expose
        private String error;

        @SerializedName("error_Message")
        @Expose
        private String errorMessage;

        /**
         * Parsed as a double, so decimals survive but the exact text does not: "100.50" becomes
         * 100.5. A missing key gives 0.0, which cannot be told apart from a real zero debit.
         */
        @SerializedName("net_amount_debit")
        @Expose
        private double netAmountDebit;

        /**
         * A second status string next to status; both are stored independently and not reconciled
         * here.
         */
        @SerializedName("unmappedstatus")
        @Expose
        private String unmappedstatus;

        /**
         * Hash received with the result, held as text; no hash is computed or compared in this
         * class.
         */
        @SerializedName("hash")
        @Expose
        private String hash;

        /**
         * The key is "bank_ref_num" while the Java side says bankRefNo; keep the annotation if the
         * field is renamed.
         */
        @SerializedName("bank_ref_num")
        @Expose
        private String bankRefNo;

        /**
         * Bank code as plain text, separate from the bank reference number above.
         */
        @SerializedName("bankcode")
        @Expose
        private String bankcode;

        /**
         * surl, curl and furl are plain strings held as received; nothing here opens or checks
         * them.
         */
        @SerializedName("surl")
        @Expose
        private String surl;

        @SerializedName("curl")
        @Expose
        private String curl;

        @SerializedName("furl")
        @Expose
        private String furl;

        /**
         * Getters return fields as parsed, with no defaults substituted; callers see null for
         * absent text and 0 for an absent mihpayid.
         */
        public long getMihpayid() {
            return mihpayid;
        }

        /**
         * Setting this to 0 cannot be told apart from a reply that omitted the id, since 0 is also
         * the default.
         */
        public void setMihpayid(long mihpayid) {
            this.mihpayid = mihpayid;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getTxnid() {
            return txnid;
        }

        public void setTxnid(String txnid) {
            this.txnid = txnid;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAddedon() {
            return addedon;
        }

        public void setAddedon(String addedon) {
            this.addedon = addedon;
        }

        public String getProductinfo() {
            return productinfo;
        }

        public void setProductinfo(String productinfo) {
            this.productinfo = productinfo;
        }

        public String getFirstname() {
            return firstname;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public void setLastname(String lastname) {
            this.lastname = lastname;
        }

        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getZipcode() {
            return zipcode;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUdf1() {
            return udf1;
        }

        public void setUdf1(String udf1) {
            this.udf1 = udf1;
        }

        public String getUdf2() {
            return udf2;
        }

        public void setUdf2(String udf2) {
            this.udf2 = udf2;
        }

        public String getUdf3() {
            return udf3;
        }

        public void setUdf3(String udf3) {
            this.udf3 = udf3;
        }

        public String getUdf4() {
            return udf4;
        }

        public void setUdf4(String udf4) {
            this.udf4 = udf4;
        }

        public String getUdf5() {
            return udf5;
        }

        public void setUdf5(String udf5) {
            this.udf5 = udf5;
        }

        public String getUdf6() {
            return udf6;
        }

        public void setUdf6(String udf6) {
            this.udf6 = udf6;
        }

        public String getUdf7() {
            return udf7;
        }

        public void setUdf7(String udf7) {
            this.udf7 = udf7;
        }

        public String getUdf8() {
            return udf8;
        }

        public void setUdf8(String udf8) {
            this.udf8 = udf8;
        }

        public String getUdf9() {
            return udf9;
        }

        public void setUdf9(String udf9) {
            this.udf9 = udf9;
        }

        public String getUdf10() {
            return udf10;
        }

        public void setUdf10(String udf10) {
            this.udf10 = udf10;
        }

        /**
         * Returns the stored token string unchanged, or null when the response carried no
         * card_token.
         */
        public String getCardToken() {
            return cardToken;
        }

        public void setCardToken(String cardToken) {
            this.cardToken = cardToken;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getField0() {
            return field0;
        }

        public void setField0(String field0) {
            this.field0 = field0;
        }

        public String getField1() {
            return field1;
        }

        public void setField1(String field1) {
            this.field1 = field1;
        }

        public String getField2() {
            return field2;
        }

        public void setField2(String field2) {
            this.field2 = field2;
        }

        public String getField3() {
            return field3;
        }

        public void setField3(String field3) {
            this.field3 = field3;
        }

        public String getField4() {
            return field4;
        }

        public void setField4(String field4) {
            this.field4 = field4;
        }

        public String getField5() {
            return field5;
        }

        public void setField5(String field5) {
            this.field5 = field5;
        }

        public String getField6() {
            return field6;
        }

        public void setField6(String field6) {
            this.field6 = field6;
        }

        public String getField7() {
            return field7;
        }

        public void setField7(String field7) {
            this.field7 = field7;
        }

        public String getField8() {
            return field8;
        }

        public void setField8(String field8) {
            this.field8 = field8;
        }

        public String getField9() {
            return field9;
        }

        public void setField9(String field9) {
            this.field9 = field9;
        }

        public String getPaymentSource() {
            return paymentSource;
        }

        public void setPaymentSource(String paymentSource) {
            this.paymentSource = paymentSource;
        }

        /**
         * Accessor names follow the field PGTYPE, not the JSON key, so callers use getPGTYPE and
         * setPGTYPE.
         */
        public String getPGTYPE() {
            return PGTYPE;
        }

        public void setPGTYPE(String PGTYPE) {
            this.PGTYPE = PGTYPE;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        /**
         * Floating-point value; for equality checks against a parsed amount, use a tolerance or
         * BigDecimal, since binary doubles cannot hold most decimal fractions exactly.
         */
        public double getNetAmountDebit() {
            return netAmountDebit;
        }

        public void setNetAmountDebit(double netAmountDebit) {
            this.netAmountDebit = netAmountDebit;
        }

        public String getUnmappedstatus() {
            return unmappedstatus;
        }

        public void setUnmappedstatus(String unmappedstatus) {
            this.unmappedstatus = unmappedstatus;
        }

        public String getHash() {
            return hash;
        }

        /**
         * The setter replaces the stored hash only; nothing here recomputes or revalidates it
         * after other fields change.
         */
        public void setHash(String hash) {
            this.hash = hash;
        }

        public String getBankRefNo() {
            return bankRefNo;
        }

        public void setBankRefNo(String bankRefNo) {
            this.bankRefNo = bankRefNo;
        }

        public String getBankcode() {
            return bankcode;
        }

        public void setBankcode(String bankcode) {
            this.bankcode = bankcode;
        }

        public String getSurl() {
            return surl;
        }

        public void setSurl(String surl) {
            this.surl = surl;
        }

        public String getCurl() {
            return curl;
        }

        public void setCurl(String curl) {
            this.curl = curl;
        }

        public String getFurl() {
            return furl;
        }

        public void setFurl(String furl) {
            this.furl = furl;
        }
    }
}
