/*
 * Holds one product-listing response: a status code, a list of product entries and a map of inline
 * banners keyed by string. The nested DataBean carries each product's images, prices, categories,
 * colour variants and flags, and ColorsBean carries one frame and lens colour pair per variant.
 * When Gson fills these classes, fields marked @SerializedName read from the JSON keys named there
 * and all other fields read from keys equal to their own names, so renaming an unannotated field
 * changes which key fills it. Apart from the null guard in getInlineBanners and the dump in
 * toString, each method reads or writes one field with no checks or copies.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ProductListingModel {

    /**
     * Raw status code; nothing in this class interprets it, and it stays 0 when the key is absent.
     */
    private int status;
    /**
     * Bound to the JSON key inline_banners by its field name; it may be null until
     * getInlineBanners first runs.
     */
    private Map<String, InlineBanner> inline_banners;
    /**
     * Product entries in the order received; null when the key is missing.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, so callers that change it change this model too.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * A null map is swapped for Collections.emptyMap() and stored, so later calls return that same
     * map. That map is immutable, so callers must not put entries into it. A later
     * setInlineBanners(null) restores the null, which the next call replaces again.
     */
    public Map<String, InlineBanner> getInlineBanners() {
        if (inline_banners == null) {
            inline_banners = Collections.emptyMap();
        }
        return inline_banners;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores the reference given, so later changes to the caller's list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setInlineBanners(Map<String, InlineBanner> inline_banners) {
        this.inline_banners = inline_banners;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One value of the inline_banners map: an image URL and the URL it leads to, both kept as raw
     * strings with no format check.
     */
    public static class InlineBanner {
        private String img_url;
        private String redirect_url;

        public String getImg_url() {
            return img_url;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setRedirect_url(String redirect_url) {
            this.redirect_url = redirect_url;
        }
    }

    /**
     * One product in the listing. This class declares no no-argument constructor, so Gson creates
     * it without running either constructor. Only the keys present set fields, and the rest keep
     * Java defaults: null, 0 or false.
     */
    public static class DataBean {
        /**
         * Three distinct int codes, 0, 1 and 2. typeForBanner is a plain int and is not checked
         * against them in this class.
         */
        public static final int TYPE_BANNER = 0;
        public static final int TYPE_WITHOUT_BANNER = 1;
        public static final int TYPE_WITH_LENS = 2;

        /**
         * The image fields keep a capital I, so they bind to the JSON keys Img3, Img2 and Img1
         * exactly as written.
         */
        private String Img3;
        private String Img2;
        private String Img1;
        private String name;
        private String type;
        private int price;
        private String skuid;
        private String brand;
        private String dimensions;
        private String style;
        private String material;
        private String size;
        private int rank;
        private String gender;
        /**
         * Filled from short_description. It is separate from shortDes, which has its own key and
         * accessors.
         */
        @SerializedName("short_description")
        private String shortDescription;
        private String frameColor;
        private String lensColor;
        /**
         * Unannotated, so it binds to a key of the same name. setTypeForBanner and the full
         * constructor can also set it after parsing.
         */
        private int typeForBanner;
        /**
         * Public fields that also have getters and setters; direct access and the accessors read
         * and write the same value.
         */
        public String inLineBaner;
        public String inLineBanerRedirectUrl;
        /**
         * Read from is_active_for_vto. There is no setter, so after creation it changes only
         * through the full constructor or through deserialization.
         */
        @SerializedName("is_active_for_vto")
        private boolean vtoEnabled;
        @SerializedName("new_product")
        private boolean newProduct;
        /**
         * A boxed Boolean, unlike the other flags, so it is null when the key is missing. Unboxing
         * it in a condition throws NullPointerException unless it is checked first.
         */
        @SerializedName("available_with_power")
        private Boolean available_with_power;
        @SerializedName("lens_text")
        private String lensText;
        /**
         * The rating arrives as a string while rating_count is an int; nothing here converts
         * between them.
         */
        @SerializedName("rating")
        private String rating;
        @SerializedName("rating_count")
        private int rating_count;
        private String shape;


        /**
         * The alias fields bind to same-named keys and are independent of brand, type and style;
         * no method here derives one from another.
         */
        private String brandAlias;
        private String typeAlias;
        private String styleAlias;

        public String getShape() {
            return shape;
        }

        public String getBrandAlias() {
            return brandAlias;
        }

        public String getTypeAlias() {
            return typeAlias;
        }

        public String getStyleAlias() {
            return styleAlias;
        }

        public void setShape(String shape) {
            this.shape = shape;
        }

        public void setBrandAlias(String brandAlias) {
            this.brandAlias = brandAlias;
        }

        public void setTypeAlias(String typeAlias) {
            this.typeAlias = typeAlias;
        }

        public void setStyleAlias(String styleAlias) {
            this.styleAlias = styleAlias;
        }

        public String getInLineBaner() {
            return inLineBaner;
        }

        public String getInLineBanerRedirectUrl() {
            return inLineBanerRedirectUrl;
        }

        public void setInLineBaner(String inLineBaner) {
            this.inLineBaner = inLineBaner;
        }

        public void setInLineBanerRedirectUrl(String inLineBanerRedirectUrl) {
            this.inLineBanerRedirectUrl = inLineBanerRedirectUrl;
        }

        /**
         * Plain int with no range check here; it is 0 unless a key or a setter supplies another
         * value.
         */
        private int which_selected;

        private int id;



        private int qty;

        private String primeCategory;

        /**
         * The annotation names the same key as the field, so the binding to secondaryCategory
         * survives a field rename. The full constructor and toString refer to it as
         * mSecondaryCategory.
         */
        @SerializedName("secondaryCategory")
        private String secondaryCategory;

        /**
         * sellingPrice, lowestLensPrice, lowestSellingPrice, blink_lowest_selling_price, price and
         * listprice are separate ints. No method here computes one from another, so each must
         * arrive filled from the source.
         */
        @SerializedName("selling_price")
        private int sellingPrice;

        @SerializedName("lowest_lens_price")
        private int lowestLensPrice;

        @SerializedName("lowest_selling_price")
        private int lowestSellingPrice;



        private int withCoolCash;

        /**
         * Colour variants, null when absent. getColors hands out this same list, so changes made
         * through it show here.
         */
        private List<ColorsBean> colors;

        /**
         * Sets only frameColor; every other field keeps its default, for example price 0, colors
         * null and available_with_power null.
         */
        public DataBean(String frameColor) {
            this.frameColor = frameColor;
        }

        public int getQty() {
            return qty;
        }

        public String getPrimeCategory() {
            return primeCategory;
        }

        public int getSellingPrice() {
            return sellingPrice;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setPrimeCategory(String primeCategory) {
            this.primeCategory = primeCategory;
        }

        public void setSellingPrice(int sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public int getLowestLensPrice() {
            return lowestLensPrice;
        }

        public void setLowestLensPrice(int lowestLensPrice) {
            this.lowestLensPrice = lowestLensPrice;
        }

        public int getLowestSellingPrice() {
            return lowestSellingPrice;
        }

        public void setLowestSellingPrice(int lowestSellingPrice) {
            this.lowestSellingPrice = lowestSellingPrice;
        }

        public String getFrameColor() {
            return frameColor;
        }

        public String getLensColor() {
            return lensColor;
        }


        public int getTypeForBanner() {
            return typeForBanner;
        }

        public int getId() {
            return id;
        }

        public void setTypeForBanner(int typeForBanner) {
            this.typeForBanner = typeForBanner;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isVtoEnabled() {
            return vtoEnabled;
        }

        public int getWithCoolCash() {
            return withCoolCash;
        }

        public void setWithCoolCash(int withCoolCash) {
            this.withCoolCash = withCoolCash;
        }

        public boolean isNewProduct() {
            return newProduct;
        }

        public void setNewProduct(boolean newProduct) {
            this.newProduct = newProduct;
        }

        public String getLensText() {
            return lensText;
        }

        public void setLensText(String lensText) {
            this.lensText = lensText;
        }

        public void setFrameColor(String frameColor) {
            this.frameColor = frameColor;
        }

        public void setLensColor(String lensColor) {
            this.lensColor = lensColor;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getPrice() {
            return price;
        }

        public String getSkuid() {
            return skuid;
        }

        public String getBrand() {
            return brand;
        }

        public String getDimensions() {
            return dimensions;
        }

        public String getStyle() {
            return style;
        }

        public String getMaterial() {
            return material;
        }

        public String getSize() {
            return size;
        }

        public String getImg1() {
            return Img1;
        }

        public String getImg2() {
            return Img2;
        }

        public String getImg3() {
            return Img3;
        }

        public int getRank() {
            return rank;
        }

        public String getGender() {
            return gender;
        }

        public String getShortDescription() {
            return shortDescription;
        }

        public int getWhich_selected() {
            return which_selected;
        }

        public List<ColorsBean> getColors() {
            return colors;
        }

        /**
         * May return null, as noted on the field, and the setter accepts null as well.
         */
        public Boolean getAvailable_with_power() {
            return available_with_power;
        }

        public void setAvailable_with_power(Boolean available_with_power) {
            this.available_with_power = available_with_power;
        }



        public void setName(String name) {
            this.name = name;
        }

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        /**
         * These accessors keep the snake-case name of the blink_lowest_selling_price key.
         */
        public int getBlink_lowest_selling_price() {
            return blink_lowest_selling_price;
        }

        public void setBlink_lowest_selling_price(int blink_lowest_selling_price) {
            this.blink_lowest_selling_price = blink_lowest_selling_price;
        }

        public int getRating_count() {
            return rating_count;
        }

        public void setRating_count(int rating_count) {
            this.rating_count = rating_count;
        }

        @SerializedName("blink_lowest_selling_price")
        private int blink_lowest_selling_price;

        public void setWhich_selected(int which_selected) {
            this.which_selected = which_selected;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setDimensions(String dimensions) {
            this.dimensions = dimensions;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setImg1(String Img1) {
            this.Img1 = Img1;
        }

        public void setImg2(String Img2) {
            this.Img2 = Img2;
        }

        public void setImg3(String Img3) {
            this.Img3 = Img3;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        /**
         * Writes shortDescription, the short_description value, not shortDes.
         */
        public void setShortDescriptioon(String shortDescription) {
            this.shortDescription = shortDescription;
        }

        public void setColors(List<ColorsBean> colors) {
            this.colors = colors;
        }

        public String getSecondaryCategory() {
            return secondaryCategory;
        }

        /**
         * The parameter mSecondaryCategory fills the secondaryCategory field.
         */
        public void setSecondaryCategory(String mSecondaryCategory) {
            this.secondaryCategory = mSecondaryCategory;
        }

        /**
         * Builds a one-line dump of every instance field. Strings are wrapped in single quotes, so
         * a null shows as frameColor='null', while ints and booleans print bare. colors prints
         * through List.toString, and because ColorsBean has no toString of its own, each element
         * shows as its class name plus @ and a hash code.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "frameColor='" + frameColor + '\'' +
                    ", primeCategory='" + primeCategory + '\'' +
                    ", rank=" + rank +
                    ", qty=" + qty +
                    ", lensColor='" + lensColor + '\'' +
                    ", id=" + id +
                    ", inLineBaner='" + inLineBaner + '\'' +
                    ", inLineBanerRedirectUrl='" + inLineBanerRedirectUrl + '\'' +
                    ", typeForBanner=" + typeForBanner +
                    ", size='" + size + '\'' +
                    ", skuid='" + skuid + '\'' +
                    ", style='" + style + '\'' +
                    ", dimensions='" + dimensions + '\'' +
                    ", styleAlias='" + styleAlias + '\'' +
                    ", shortDes='" + shortDes + '\'' +
                    ", type='" + type + '\'' +
                    ", brand='" + brand + '\'' +
                    ", price=" + price +
                    ", material='" + material + '\'' +
                    ", brandAlias='" + brandAlias + '\'' +
                    ", typeAlias='" + typeAlias + '\'' +
                    ", listprice=" + listprice +
                    ", name='" + name + '\'' +
                    ", gender='" + gender + '\'' +
                    ", shape='" + shape + '\'' +
                    ", withCoolCash=" + withCoolCash +
                    ", Img3='" + Img3 + '\'' +
                    ", Img2='" + Img2 + '\'' +
                    ", Img1='" + Img1 + '\'' +
                    ", colors=" + colors +
                    ", shortDescription='" + shortDescription + '\'' +
                    ", rating='" + rating + '\'' +
                    ", rating_count=" + rating_count +
                    ", available_with_power=" + available_with_power +
                    ", which_selected=" + which_selected +
                    ", vtoEnabled=" + vtoEnabled +
                    ", newProduct=" + newProduct +
                    ", lensText='" + lensText + '\'' +
                    ", sellingPrice=" + sellingPrice +
                    ", lowestLensPrice=" + lowestLensPrice +
                    ", lowestSellingPrice=" + lowestSellingPrice +
                    ", blink_lowest_selling_price=" + blink_lowest_selling_price +
                    ", mSecondaryCategory='" + secondaryCategory + '\'' +
                    '}';
        }

        public String getShortDes() {
            return shortDes;
        }

        public void setShortDes(String shortDes) {
            this.shortDes = shortDes;
        }

        public int getListprice() {
            return listprice;
        }

        public void setListprice(int listprice) {
            this.listprice = listprice;
        }

        /**
         * Declared after the methods that use them, which Java allows. shortDes binds to key
         * shortDes and is distinct from shortDescription; listprice binds to key listprice.
         */
        private String shortDes;
        private int listprice;

        /**
         * Positional constructor that assigns each of the 43 instance fields. Many neighbouring
         * parameters share a type (String or int), so swapping two arguments still compiles and
         * stores the values in the wrong fields. The image parameters come in the order img3,
         * img2, img1, and mSecondaryCategory goes to secondaryCategory.
         */
        public DataBean(String frameColor, String primeCategory, int rank, int qty, String lensColor, int id, int typeForBanner, String size, String skuid, String style, String dimensions, String styleAlias, String shortDes, String type, String brand, int price, String material, String brandAlias, String typeAlias, int listprice, String name, String gender, String shape, int withCoolCash, String img3, String img2, String img1, List<ColorsBean> colors, String shortDescription, String rating, int rating_count, Boolean available_with_power, int which_selected, boolean vtoEnabled, boolean newProduct, String lensText, int sellingPrice, int lowestLensPrice, int lowestSellingPrice, int blink_lowest_selling_price,String mSecondaryCategory,String inLineBaner,String inLineBanerRedirectUrl) {
            this.frameColor = frameColor;
            this.primeCategory = primeCategory;
            this.rank = rank;
            this.qty = qty;
            this.lensColor = lensColor;
            this.id = id;
            this.typeForBanner = typeForBanner;
            this.size = size;
            this.skuid = skuid;
            this.style = style;
            this.dimensions = dimensions;
            this.styleAlias = styleAlias;
            this.shortDes = shortDes;
            this.type = type;
            this.brand = brand;
            this.price = price;
            this.material = material;
            this.brandAlias = brandAlias;
            this.typeAlias = typeAlias;
            this.listprice = listprice;
            this.name = name;
            this.gender = gender;
            this.shape = shape;
            this.withCoolCash = withCoolCash;
            // No this. is needed here, because the parameters are the lower-case img3 to img1, so
            // Img3 to Img1 resolve to the fields.
            Img3 = img3;
            Img2 = img2;
            Img1 = img1;
            this.colors = colors;
            this.shortDescription = shortDescription;
            this.rating = rating;
            this.rating_count = rating_count;
            this.available_with_power = available_with_power;
            this.which_selected = which_selected;
            this.vtoEnabled = vtoEnabled;
            this.newProduct = newProduct;
            this.lensText = lensText;
            this.sellingPrice = sellingPrice;
            this.lowestLensPrice = lowestLensPrice;
            this.lowestSellingPrice = lowestSellingPrice;
            this.blink_lowest_selling_price = blink_lowest_selling_price;
            this.secondaryCategory = mSecondaryCategory;
            this.inLineBaner = inLineBaner;
            this.inLineBanerRedirectUrl = inLineBanerRedirectUrl;
        }

        /**
         * One colour variant: a string id with its lens and frame colours. This id is a String,
         * while DataBean.id is an int. No toString or equals is declared, so printing and
         * comparison fall back to Object's identity behaviour.
         */
        public static class ColorsBean {

            private String id;
            private String lensColor;
            private String frameColor;

            public String getId() {
                return id;
            }

            public String getLensColor() {
                return lensColor;
            }

            public String getFrameColor() {
                return frameColor;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLensColor(String lensColor) {
                this.lensColor = lensColor;
            }

            public void setFrameColor(String frameColor) {
                this.frameColor = frameColor;
            }


        }
    }
}
