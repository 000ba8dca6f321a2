/*
 * Parses a single-product response: a status code, a success flag and one data object. The data
 * object describes a product with categories, brand and style fields, frame and lens attributes,
 * several price and stock numbers, an image list and a list of colour entries. Gson fills every
 * field by matching its name to a JSON key, except sellingPrice, which is read from
 * "selling_price". The classes hold no logic beyond getters and setters, and their only structure
 * is the ImagesBean and ColorBean lists nested inside DataBean.
 */
package com.talravio.emeapp.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoterieModel {

    private int status;
    private boolean success;
    /**
     * data is a single object, not a list, and is null when the payload has no "data" key, so
     * callers of getData() need a null check before reading product fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * Every String field stays null when its key is absent, and text the payload sends is kept
         * as is, with no trimming or case folding.
         */
        private String primeCategory;
        private String secondaryCategory;
        private String frameColor;
        private String dimension;
        private String skuid;
        private String brandData;
        private String frameShapeData;
        /**
         * gender2 is read from its own key, separately from gender below, and nothing here relates
         * the two.
         */
        private String gender2;
        /**
         * id, listPrice, lensId, price, inventoryQty, sellingPrice and withCoolCash are primitive
         * ints, so a missing key reads as 0 and cannot be told apart from a sent 0.
         */
        private int id;
        private String description;
        private String features;
        /**
         * listPrice, price and sellingPrice are three separate values read from three keys, and
         * none is computed from another in this class.
         */
        private int listPrice;
        private int lensId;
        private String frameStyleData;
        /**
         * The field is named with the key's snake_case form so Gson matches it without an
         * annotation, and renaming it breaks the mapping; it defaults to false when the key is
         * absent.
         */
        private boolean is_buy_frame_only_enabled;
        private String brand;
        private String type;
        private String name;
        private String lensColor;
        private String size;
        private String shape;
        private int price;
        private int inventoryQty;
        private String gender;
        private String brandAlias;
        private String style;
        /**
         * lens_material likewise keeps the payload's key as its field name.
         */
        private String lens_material;
        private String shortDes;
        private String material;


        /**
         * Needed because the field name differs from the key; without it sellingPrice stays 0
         * after parsing.
         */
        @SerializedName("selling_price")
        private int sellingPrice;

        private String styleAlias;
        /**
         * Images keep the payload order, and the list is null, not empty, when the key is missing.
         */
        private List<ImagesBean> images;
        /**
         * withCoolCash is an int read as is, and this class does not combine it with any price.
         */
        private int withCoolCash;

        /**
         * Parsed like the other fields, though its getter and setter sit at the end of the class.
         */
        private List<ColorBean> color;

        public String getPrimeCategory() {
            return primeCategory;
        }

        public String getSecondaryCategory() {
            return secondaryCategory;
        }

        public String getFrameColor() {
            return frameColor;
        }

        public String getDimension() {
            return dimension;
        }

        public String getSkuid() {
            return skuid;
        }

        public String getBrandData() {
            return brandData;
        }

        public String getFrameShapeData() {
            return frameShapeData;
        }

        public String getGender2() {
            return gender2;
        }

        public int getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public String getFeatures() {
            return features;
        }

        public int getListPrice() {
            return listPrice;
        }

        public int getLensId() {
            return lensId;
        }

        public String getFrameStyleData() {
            return frameStyleData;
        }

        /**
         * The getter name repeats "is" because the field name already starts with it.
         */
        public boolean isIs_buy_frame_only_enabled() {
            return is_buy_frame_only_enabled;
        }

        public String getBrand() {
            return brand;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getLensColor() {
            return lensColor;
        }

        public String getSize() {
            return size;
        }

        public String getShape() {
            return shape;
        }

        public int getPrice() {
            return price;
        }

        public int getInventoryQty() {
            return inventoryQty;
        }

        public String getGender() {
            return gender;
        }

        public String getBrandAlias() {
            return brandAlias;
        }

        public String getStyle() {
            return style;
        }

        public String getLens_material() {
            return lens_material;
        }

        public String getShortDes() {
            return shortDes;
        }

        public String getMaterial() {
            return material;
        }

        public int getSellingPrice() {
            return sellingPrice;
        }

        public String getStyleAlias() {
            return styleAlias;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public int getWithCoolCash() {
            return withCoolCash;
        }

        public void setPrimeCategory(String primeCategory) {
            this.primeCategory = primeCategory;
        }

        public void setSecondaryCategory(String secondaryCategory) {
            this.secondaryCategory = secondaryCategory;
        }

        public void setFrameColor(String frameColor) {
            this.frameColor = frameColor;
        }

        public void setDimension(String dimension) {
            this.dimension = dimension;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public void setBrandData(String brandData) {
            this.brandData = brandData;
        }

        public void setFrameShapeData(String frameShapeData) {
            this.frameShapeData = frameShapeData;
        }

        public void setGender2(String gender2) {
            this.gender2 = gender2;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFeatures(String features) {
            this.features = features;
        }

        public void setListPrice(int listPrice) {
            this.listPrice = listPrice;
        }

        public void setLensId(int lensId) {
            this.lensId = lensId;
        }

        public void setFrameStyleData(String frameStyleData) {
            this.frameStyleData = frameStyleData;
        }

        public void setIs_buy_frame_only_enabled(boolean is_buy_frame_only_enabled) {
            this.is_buy_frame_only_enabled = is_buy_frame_only_enabled;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLensColor(String lensColor) {
            this.lensColor = lensColor;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setShape(String shape) {
            this.shape = shape;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setInventoryQty(int inventoryQty) {
            this.inventoryQty = inventoryQty;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setBrandAlias(String brandAlias) {
            this.brandAlias = brandAlias;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setLens_material(String lens_material) {
            this.lens_material = lens_material;
        }

        public void setShortDes(String shortDes) {
            this.shortDes = shortDes;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public void setSellingPrice(int sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public void setStyleAlias(String styleAlias) {
            this.styleAlias = styleAlias;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public void setWithCoolCash(int withCoolCash) {
            this.withCoolCash = withCoolCash;
        }

        public List<ColorBean> getColor() {
            return color;
        }

        public void setColor(List<ColorBean> color) {
            this.color = color;
        }

        /**
         * Wraps one image string per entry, so the JSON array must hold objects with an "image"
         * key; Gson rejects bare strings for this type with a syntax error.
         */
        public static class ImagesBean {

            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        /**
         * One colour entry, which repeats brand, brandAlias, gender, lensColor, shape, skuid and
         * styleAlias from the product level, each read from its own key inside the entry, plus a
         * color string.
         */
        public static class ColorBean{

            private String brand;
            private String brandAlias;
            private String color;
            private String gender;
            /**
             * id here is a String, unlike the int id of DataBean, so it holds the value as text,
             * and Gson's string adapter also accepts a JSON number here.
             */
            private String id;
            private String lensColor;
            private String shape;
            private String skuid;
            private String styleAlias;

            public String getBrand() {
                return brand;
            }

            public String getBrandAlias() {
                return brandAlias;
            }

            public String getColor() {
                return color;
            }

            public String getGender() {
                return gender;
            }

            public String getId() {
                return id;
            }

            public String getLensColor() {
                return lensColor;
            }

            public String getShape() {
                return shape;
            }

            public String getSkuid() {
                return skuid;
            }

            public String getStyleAlias() {
                return styleAlias;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public void setBrandAlias(String brandAlias) {
                this.brandAlias = brandAlias;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLensColor(String lensColor) {
                this.lensColor = lensColor;
            }

            public void setShape(String shape) {
                this.shape = shape;
            }

            public void setSkuid(String skuid) {
                this.skuid = skuid;
            }

            public void setStyleAlias(String styleAlias) {
                this.styleAlias = styleAlias;
            }
        }
    }
}
