/*
 * Holds one response: a status code, a message and a DatasBean whose enshrines list carries one
 * EnshrinesBean per entry. Callers walk getDatas(), then getEnshrines(), then each entry's
 * getters. Any of these levels can be null, because no constructor assigns a field and the outer
 * classes have no setters.
 */
package com.garnevia.kailitour.bean;

import java.util.List;

public class CollectionResponse {

    /**
     * No code here assigns code, so it reads 0 until something outside this class sets it.
     */
    private int code;
    private DatasBean datas;
    private String message;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public String getMessage() {
        return message;
    }

    public static class DatasBean {

        /**
         * Null until filled, so check it before iterating. An empty list is a different case from
         * null.
         */
        private List<EnshrinesBean> enshrines;

        public List<EnshrinesBean> getEnshrines() {
            return enshrines;
        }

        /**
         * Unlike the outer classes, this one has setters for most fields, so an entry can be
         * edited in place. enshrineId has only a getter, so it keeps whatever value it was filled
         * with.
         */
        public static class EnshrinesBean {

            private String businessId;
            private String companyId;
            private int enshrineId;
            private String image;
            /**
             * Held as a double, so sums of prices can drift: 0.1 plus 0.2 gives
             * 0.30000000000000004. Round before showing totals.
             */
            private double minSellPrice;
            private String name;
            private int productId;
            private double score;
            private String type;

            public String getBusinessId() {
                return businessId;
            }

            public void setBusinessId(String businessId) {
                this.businessId = businessId;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public int getEnshrineId() {
                return enshrineId;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public double getMinSellPrice() {
                return minSellPrice;
            }

            public void setMinSellPrice(double minSellPrice) {
                this.minSellPrice = minSellPrice;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
