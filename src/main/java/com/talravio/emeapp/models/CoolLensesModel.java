/*
 * Models a response of categories, each with a code, a name, an id, a list of primary-category
 * strings and a list of questions whose options carry an id and a description. Gson builds the
 * whole tree by matching field names to JSON keys. Value equality runs down through the levels:
 * the response compares status, msg and data, a category compares its fields and lists, and an
 * option compares id and desc. QuestionsBean keeps Object's identity equals, so categories holding
 * separately parsed questions compare unequal even when the questions match field by field.
 */
package com.talravio.emeapp.models;

import java.util.List;
import java.util.Objects;

public class CoolLensesModel {

    private int status;
    private String msg;
    private List<DataBean> data;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CoolLensesModel)) return false;
        CoolLensesModel that = (CoolLensesModel) o;
        // Comparing data calls DataBean.equals on each element in order, through List.equals.
        return getStatus() == that.getStatus() &&
                Objects.equals(getMsg(), that.getMsg()) &&
                Objects.equals(getData(), that.getData());
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        // Uses the same three values as equals, so equal responses hash alike.
        return Objects.hash(getStatus(), getMsg(), getData());
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private int categoryId;
        private String categoryName;
        private String categoryCode;
        /**
         * primaryCategory is a plain list of strings and compares by content and order.
         */
        private List<String> primaryCategory;
        private List<QuestionsBean> questions;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DataBean)) return false;
            DataBean dataBean = (DataBean) o;
            // The questions lists are equal only when both are null or hold the same QuestionsBean
            // instances in the same order, because that class compares by identity.
            return getCategoryId() == dataBean.getCategoryId() &&
                    Objects.equals(getCategoryCode(), dataBean.getCategoryCode()) &&
                    Objects.equals(getCategoryName(), dataBean.getCategoryName()) &&
                    Objects.equals(getQuestions(), dataBean.getQuestions()) &&
                    Objects.equals(getPrimaryCategory(), dataBean.getPrimaryCategory());
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public List<String> getPrimaryCategory() {
            return primaryCategory;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        @Override
        public int hashCode() {
            // The fields are listed in a different order from equals, which does not matter
            // because the set is the same, and questions hash by identity to match how they
            // compare.
            return Objects.hash(getCategoryCode(), getCategoryName(), getCategoryId(), getQuestions(), getPrimaryCategory());
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setPrimaryCategory(List<String> primaryCategory) {
            this.primaryCategory = primaryCategory;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        /**
         * One question with an id, a code, descriptive text and its answer options, with no equals
         * or hashCode override.
         */
        public static class QuestionsBean {

            private String code;
            private String descQuestion;
            private int id;
            /**
             * Options keep the payload order and are null when the key is absent.
             */
            private List<OptionsBean> options;

            public String getCode() {
                return code;
            }

            public String getDescQuestion() {
                return descQuestion;
            }

            public int getId() {
                return id;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setDescQuestion(String descQuestion) {
                this.descQuestion = descQuestion;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOptions(List<OptionsBean> options) {
                this.options = options;
            }

            /**
             * Options compare by id and desc, so two options with the same id but different text
             * are unequal.
             */
            public static class OptionsBean {

                private String desc;
                private int id;

                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (!(o instanceof OptionsBean)) return false;
                    OptionsBean that = (OptionsBean) o;
                    return getId() == that.getId() &&
                            Objects.equals(getDesc(), that.getDesc());
                }

                public String getDesc() {
                    return desc;
                }

                public int getId() {
                    return id;
                }

                @Override
                public int hashCode() {
                    return Objects.hash(getId(), getDesc());
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }
    }
}
