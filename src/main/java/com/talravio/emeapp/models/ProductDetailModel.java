/*
 * Models the JSON response of a product-detail request and holds it as plain fields. Gson fills
 * these fields directly rather than through the setters. An @SerializedName key maps a snake_case
 * JSON name onto a differently named field, and every other field is matched by its own name. The
 * top level carries a status code, a success flag, offer images, a purchase count and one
 * DataBean. DataBean holds the product's attributes, image lists, colour variants and a BannerNew.
 * Each class implements Serializable, so the whole graph can go through Java serialization as long
 * as every nested type keeps implementing it.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

/**
 * Top-level response wrapper. When the JSON omits a key, Gson leaves the field at its Java
 * default, so status stays 0, success stays false, and data, offerImage and total_purchased stay
 * null.
 */
public class ProductDetailModel implements Serializable {

    private int status;
    private boolean success;
    private DataBean data;
    @Expose
    @SerializedName("offer_image")
    private List<Object> offerImage = null;
    /**
     * Read from the JSON key total_purchased because there is no annotation. It is kept as text,
     * so no number parsing happens here.
     */
    private String total_purchased;

    public List<Object> getOfferImage() {
        return offerImage;
    }

    public void setOfferImage(List<Object> offerImage) {
        this.offerImage = offerImage;
    }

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getTotal_purchased() {
        return total_purchased;
    }

    public void setTotal_purchased(String total_purchased) {
        this.total_purchased = total_purchased;
    }


    /**
     * Product record inside the response. Its int and boolean fields fall back to 0 and false when
     * the JSON lacks the key. Its object, string and list fields fall back to null unless their
     * getter substitutes a value.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String skuid;
        private String shortDes;
        private String description;
        private String brand;
        private String style;
        private String shape;
        private String gender;
        private String gender2;
        /**
         * The price fields are ints. A JSON number with a fractional part makes Gson throw a
         * JsonSyntaxException instead of rounding, and a missing key leaves the price at 0.
         */
        private int listPrice;
        private int price;
        @SerializedName("selling_price")
        private int sellingPrice;
        @SerializedName("lowest_selling_price")
        private int lowestSellingPrice;
        private int withCoolCash;
        private int inventoryQty;
        @SerializedName("effective_price_string")
        private String effectivePriceString;
        private String size;
        private String styleAlias;
        /**
         * The annotation repeats the field name, so the JSON key would be the same without it.
         */
        @SerializedName("usage")
        private String usage;
        private String frameColor;
        @SerializedName("typeAlias")
        private String typeAlias;
        private String material;
        private String name;
        private String brandAlias;
        @SerializedName("blink_lowest_selling_price")
        private int blinklowestSellingPrice;
        @SerializedName("spec_table")
        private LinkedHashMap<String, String> specTable;
        private String primeCategory;
        private String secondaryCategory;
        private String frame_weight;
        private String dimension;
        private String lens_material;
        private String offer_text;
        @SerializedName("lowest_lens_price")
        private int lowestLensPrice;
        @SerializedName("lens_id")
        private int lensId;
        private String type;
        private String publish;
        private String lensColor;
        @SerializedName("special_instruction_popup_message")
        private String popupMessage;
        private int buyFrameLensId;
        /**
         * Gson binds the JSON key to this field by reflection. The setter's name, setRxRequired,
         * therefore has no part in parsing.
         */
        @SerializedName("is_rx_required")
        private boolean isRxRequired;
        @SerializedName("is_buy_frame_only_enabled")
        private boolean is_buy_frame_only_enabled;
        @SerializedName("note_message")
        private String noteMessage;
        private String exp_delivery_date;
        @SerializedName("mapped_sku")
        private String mapped_sku;
        private String frameShapeData;
        private String frameStyleData;
        private String brandData;
        /**
         * A nested JSON object parsed into BannerNew. It stays null when the key is absent, and
         * getBanners does not guard against that.
         */
        private BannerNew banners;
        private String features;
        @SerializedName("lens_tag")
        private String lensTag;
        @SerializedName("is_active_for_vto")
        private boolean vtoEnabled;
        private float average_review;
        /**
         * The three lists stay null when their keys are missing. Their getters return the stored
         * reference unchanged, so callers must check for null before iterating.
         */
        private List<ImagesBean> images;
        private List<NeckImagesBean> neck_images;
        private List<ColorBean> color;

        public String getFeatures() {
            return features;
        }

        public void setFeatures(String features) {
            this.features = features;
        }

        public String getExp_delivery_date() {
            return exp_delivery_date;
        }

        public void setExp_delivery_date(String exp_delivery_date) {
            this.exp_delivery_date = exp_delivery_date;
        }

        public BannerNew getBanners() {
            return banners;
        }

        public void setBanners(BannerNew banners) {
            this.banners = banners;
        }


        public String getLensTag() {
            return lensTag;
        }

        public void setLensTag(String lensTag) {
            this.lensTag = lensTag;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public float getAverage_review() {
            return average_review;
        }

        public void setAverage_review(float average_review) {
            this.average_review = average_review;
        }

        public int getLensId() {
            return lensId;
        }

        public void setLensId(int lensId) {
            this.lensId = lensId;
        }

        public boolean isVtoEnabled() {
            return vtoEnabled;
        }

        public void setVtoEnabled(boolean vtoEnabled) {
            this.vtoEnabled = vtoEnabled;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getShortDes() {
            return shortDes;
        }

        public void setShortDes(String shortDes) {
            this.shortDes = shortDes;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getShape() {
            return shape;
        }

        public void setShape(String shape) {
            this.shape = shape;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getGender2() {
            return gender2;
        }

        public void setGender2(String gender2) {
            this.gender2 = gender2;
        }

        public int getListPrice() {
            return listPrice;
        }

        public void setListPrice(int listPrice) {
            this.listPrice = listPrice;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(int sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public int getLowestSellingPrice() {
            return lowestSellingPrice;
        }

        public void setLowestSellingPrice(int lowestSellingPrice) {
            this.lowestSellingPrice = lowestSellingPrice;
        }

        public int getWithCoolCash() {
            return withCoolCash;
        }

        public void setWithCoolCash(int withCoolCash) {
            this.withCoolCash = withCoolCash;
        }

        public int getInventoryQty() {
            return inventoryQty;
        }

        public void setInventoryQty(int inventoryQty) {
            this.inventoryQty = inventoryQty;
        }

        public String getEffectivePriceString() {
            return effectivePriceString;
        }

        public void setEffectivePriceString(String effectivePriceString) {
            this.effectivePriceString = effectivePriceString;
        }

        /**
         * Replaces a missing or JSON-null size with "". Callers can then call String methods on it
         * without a null check.
         */
        public String getSize() {
            return size == null ? "" : size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getStyleAlias() {
            return styleAlias;
        }

        public void setStyleAlias(String styleAlias) {
            this.styleAlias = styleAlias;
        }

        public String getUsage() {
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }

        public String getFrameColor() {
            return frameColor;
        }

        public void setFrameColor(String frameColor) {
            this.frameColor = frameColor;
        }

        public String getTypeAlias() {
            return typeAlias;
        }

        public void setTypeAlias(String typeAlias) {
            this.typeAlias = typeAlias;
        }

        public String getMaterial() {
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBrandAlias() {
            return brandAlias;
        }

        public void setBrandAlias(String brandAlias) {
            this.brandAlias = brandAlias;
        }

        public int getBlinklowestSellingPrice() {
            return blinklowestSellingPrice;
        }

        public void setBlinklowestSellingPrice(int blinklowestSellingPrice) {
            this.blinklowestSellingPrice = blinklowestSellingPrice;
        }

        /**
         * Flattens the spec map into a new list of Kotlin Pairs, each holding a key and its value,
         * in the map's insertion order. For example, spec_table {"Width":"140 mm","Height":"42
         * mm"} yields [(Width, 140 mm), (Height, 42 mm)]. A fresh list is built on every call, so
         * changing it leaves the stored map untouched. A JSON null value comes through as a Pair
         * whose second element is null.
         */
        public List<Pair<String, String>> getSpecTable() {
            List<Pair<String, String>> list = new ArrayList<>();
            // With no spec_table in the response, this returns an empty list rather than null.
            if (specTable != null) {
                // Walks the keys and looks each value up again. The map's key order decides the
                // list order.
                for (String key : specTable.keySet()) {
                    list.add(new Pair<>(key,
                            specTable.get(key)));
                }
            }
            return
                    list;
        }

        public void setSpecTable(LinkedHashMap<String, String> specTable) {
            this.specTable = specTable;
        }

        public String getPrimeCategory() {
            // primeCategory gets the same null-to-"" fallback as size. secondaryCategory, just
            // below, has no fallback and can return null.
            return primeCategory == null ? "" : primeCategory;
        }

        public void setPrimeCategory(String primeCategory) {
            this.primeCategory = primeCategory;
        }

        public String getSecondaryCategory() {
            return secondaryCategory;
        }

        public void setSecondaryCategory(String secondaryCategory) {
            this.secondaryCategory = secondaryCategory;
        }

        public String getFrame_weight() {
            return frame_weight;
        }

        public void setFrame_weight(String frame_weight) {
            this.frame_weight = frame_weight;
        }

        public String getDimension() {
            // Returns "" in place of a missing dimension.
            return dimension == null ? "" : dimension;
        }

        public void setDimension(String dimension) {
            this.dimension = dimension;
        }

        public String getLens_material() {
            return lens_material;
        }

        public void setLens_material(String lens_material) {
            this.lens_material = lens_material;
        }

        public String getOffer_text() {
            return offer_text;
        }

        public void setOffer_text(String offer_text) {
            this.offer_text = offer_text;
        }

        public int getLowestLensPrice() {
            return lowestLensPrice;
        }

        public void setLowestLensPrice(int lowestLensPrice) {
            this.lowestLensPrice = lowestLensPrice;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPublish() {
            return publish;
        }

        public void setPublish(String publish) {
            this.publish = publish;
        }

        public String getLensColor() {
            return lensColor;
        }

        public void setLensColor(String lensColor) {
            this.lensColor = lensColor;
        }

        public String getPopupMessage() {
            // Returns "" when the JSON had no special_instruction_popup_message. An empty result
            // can therefore stand for an absent message.
            return popupMessage == null ? "" : popupMessage;
        }

        public void setPopupMessage(String popupMessage) {
            this.popupMessage = popupMessage;
        }

        public int getBuyFrameLensId() {
            return buyFrameLensId;
        }

        public void setBuyFrameLensId(int buyFrameLensId) {
            this.buyFrameLensId = buyFrameLensId;
        }

        /**
         * Returns false when is_rx_required is absent, because that is the default for a boolean
         * field.
         */
        public boolean isRxRequired() {
            return isRxRequired;
        }

        /**
         * Writes the isRxRequired field through its bare name. Here the field name does not clash
         * with the parameter name.
         */
        public void setRxRequired(boolean rxRequired) {
            isRxRequired = rxRequired;
        }

        public boolean isIs_buy_frame_only_enabled() {
            return is_buy_frame_only_enabled;
        }

        public void setIs_buy_frame_only_enabled(boolean is_buy_frame_only_enabled) {
            this.is_buy_frame_only_enabled = is_buy_frame_only_enabled;
        }

        public String getNoteMessage() {
            // Returns "" in place of a missing note_message.
            return noteMessage == null ? "" : noteMessage;
        }

        public void setNoteMessage(String noteMessage) {
            this.noteMessage = noteMessage;
        }

        public String getMapped_sku() {
            // Returns "" in place of a missing mapped_sku, so an empty string also means that no
            // mapped SKU was sent.
            return mapped_sku == null ? "" : mapped_sku;
        }

        public void setMapped_sku(String mapped_sku) {
            this.mapped_sku = mapped_sku;
        }

        public String getFrameShapeData() {
            return frameShapeData;
        }

        public void setFrameShapeData(String frameShapeData) {
            this.frameShapeData = frameShapeData;
        }

        public String getFrameStyleData() {
            return frameStyleData;
        }

        public void setFrameStyleData(String frameStyleData) {
            this.frameStyleData = frameStyleData;
        }

        public String getBrandData() {
            return brandData;
        }

        public void setBrandData(String brandData) {
            this.brandData = brandData;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public List<NeckImagesBean> getNeck_images() {
            return neck_images;
        }

        public void setNeck_images(List<NeckImagesBean> neck_images) {
            this.neck_images = neck_images;
        }

        /**
         * Returns the colour variants parsed from the JSON array color. Each variant is a
         * ColorBean with its own id and skuid.
         */
        public List<ColorBean> getColor() {
            return color;
        }

        public void setColor(List<ColorBean> color) {
            this.color = color;
        }

        /**
         * One entry of the images array. Each element has to be a JSON object with an image key,
         * not a bare string.
         */
        public static class ImagesBean implements Serializable {

            private String image;


            /**
             * Builds an entry in code from a single image string, without going through JSON.
             */
            public ImagesBean(String image) {
                this.image = image;
            }

            /**
             * Declaring the one-argument constructor removes Java's implicit default constructor,
             * so this empty one is written out. Gson calls a no-argument constructor when the
             * class has one.
             */
            public ImagesBean() {

            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        /**
         * Same shape as ImagesBean but filled from neck_images. It has only the implicit
         * no-argument constructor.
         */
        public static class NeckImagesBean implements Serializable {

            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        /**
         * One element of the color array. Its fields are matched by plain name, so the JSON keys
         * must be exactly the field names, such as styleAlias and frameColor, with no snake_case
         * mapping.
         */
        public static class ColorBean implements Serializable {

            /**
             * Stays 0 when a variant has no id key.
             */
            private int id;
            private String styleAlias;
            private String brand;
            private String shape;
            private String brandAlias;
            private String lensColor;
            private String gender;
            private String frameColor;
            private String skuid;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getStyleAlias() {
                return styleAlias;
            }

            public void setStyleAlias(String styleAlias) {
                this.styleAlias = styleAlias;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getShape() {
                return shape;
            }

            public void setShape(String shape) {
                this.shape = shape;
            }

            public String getBrandAlias() {
                return brandAlias;
            }

            public void setBrandAlias(String brandAlias) {
                this.brandAlias = brandAlias;
            }

            public String getLensColor() {
                return lensColor;
            }

            public void setLensColor(String lensColor) {
                this.lensColor = lensColor;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getFrameColor() {
                return frameColor;
            }

            public void setFrameColor(String frameColor) {
                this.frameColor = frameColor;
            }

            public String getSkuid() {
                return skuid;
            }

            public void setSkuid(String skuid) {
                this.skuid = skuid;
            }
        }
    }

    /**
     * Banner object nested in DataBean under the key banners. It is declared at top level inside
     * ProductDetailModel rather than inside DataBean.
     */
    public static class BannerNew implements Serializable {

        /**
         * Each field here maps a JSON key explicitly. name repeats its own field name and so
         * behaves as an unannotated field would.
         */
        @SerializedName("communication_text")
        private String communicationText;
        @SerializedName("name")
        private String name;
        /**
         * Holds the banner's redirect target exactly as sent, with no parsing or validation here.
         */
        @SerializedName("redirect_url")
        private String redirect_url;

        public String getCommunicationText() {
            return communicationText;
        }

        public void setCommunicationText(String communicationText) {
            this.communicationText = communicationText;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public void setRedirect_url(String redirect_url) {
            this.redirect_url = redirect_url;
        }
    }

}
