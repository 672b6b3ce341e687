/*
 * Holds one ResultEntity carrying three independent lists, banner, businessType and
 * recommendBrand, each with its own small row type, plus messageNumber as a String. The lists
 * share nothing, so any one can be null or empty while the others are filled. Each getter returns
 * the stored list itself rather than a copy. RecommendBrandEntity carries only mstoId, mstoImage
 * and mstoName, a subset of a ResponseRecommendBrand row. Field names follow the JSON sample
 * below, which omits likjValue.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseUserSideIndex extends TempResponse {


    /**
     * result : {"banner":[{"likjId":"","likjImage":"","likjType":"","likjLink":""}],"businessType":[{"mbtyId":"","mbtyLevel":"","mbtyIcon":"","businessTypeName":""}],"recommendBrand":[{"mstoId":"","mstoImage":"","mstoName":""}],"messageNumber":""}
     */

    private ResultEntity result;

    /**
     * Null until setResult is called, so guard it before reading any of the lists.
     */
    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {
        /**
         * banner : [{"likjId":"","likjImage":"","likjType":"","likjLink":""}]
         * businessType : [{"mbtyId":"","mbtyLevel":"","mbtyIcon":"","businessTypeName":""}]
         * recommendBrand : [{"mstoId":"","mstoImage":"","mstoName":""}]
         * messageNumber :
         */

        private String messageNumber;
        private List<BannerEntity> banner;
        private List<BusinessTypeEntity> businessType;
        private List<RecommendBrandEntity> recommendBrand;

        /**
         * messageNumber is text, so numeric use needs Integer.parseInt, which throws
         * NumberFormatException on null or non-numeric text.
         */
        public String getMessageNumber() {
            return messageNumber;
        }

        public void setMessageNumber(String messageNumber) {
            this.messageNumber = messageNumber;
        }

        /**
         * Returns the held list by reference. It is null when never set, which a caller must tell
         * apart from an empty list.
         */
        public List<BannerEntity> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerEntity> banner) {
            this.banner = banner;
        }

        public List<BusinessTypeEntity> getBusinessType() {
            return businessType;
        }

        public void setBusinessType(List<BusinessTypeEntity> businessType) {
            this.businessType = businessType;
        }

        public List<RecommendBrandEntity> getRecommendBrand() {
            return recommendBrand;
        }

        public void setRecommendBrand(List<RecommendBrandEntity> recommendBrand) {
            this.recommendBrand = recommendBrand;
        }

        /**
         * likjType and likjLink are plain Strings, and nothing in this class interprets the type
         * or checks the link.
         */
        public static class BannerEntity {
            /**
             * likjId :
             * likjImage :
             * likjType :
             * likjLink :
             */


            private String likjId;
            private String likjImage;
            private String likjType;
            private String likjLink;
            private String likjValue;

            /**
             * likjValue has a getter but no setter. Within this class it gets a value only through
             * direct field access, such as a reflection-based mapper, and otherwise stays null.
             */
            public String getLikjValue() {
                return likjValue;
            }

            public String getLikjId() {
                return likjId;
            }

            public void setLikjId(String likjId) {
                this.likjId = likjId;
            }

            public String getLikjImage() {
                return likjImage;
            }

            public void setLikjImage(String likjImage) {
                this.likjImage = likjImage;
            }

            public String getLikjType() {
                return likjType;
            }

            public void setLikjType(String likjType) {
                this.likjType = likjType;
            }

            public String getLikjLink() {
                return likjLink;
            }

            public void setLikjLink(String likjLink) {
                this.likjLink = likjLink;
            }
        }

        /**
         * mbtyLevel is a String, so ordering rows by it as text puts "10" before "2". Parse it
         * first for a numeric order.
         */
        public static class BusinessTypeEntity {
            /**
             * mbtyId :
             * mbtyLevel :
             * mbtyIcon :
             * businessTypeName :
             */

            private String mbtyId;
            private String mbtyLevel;
            private String mbtyIcon;
            private String businessTypeName;

            public String getMbtyId() {
                return mbtyId;
            }

            public void setMbtyId(String mbtyId) {
                this.mbtyId = mbtyId;
            }

            public String getMbtyLevel() {
                return mbtyLevel;
            }

            public void setMbtyLevel(String mbtyLevel) {
                this.mbtyLevel = mbtyLevel;
            }

            public String getMbtyIcon() {
                return mbtyIcon;
            }

            public void setMbtyIcon(String mbtyIcon) {
                this.mbtyIcon = mbtyIcon;
            }

            public String getBusinessTypeName() {
                return businessTypeName;
            }

            public void setBusinessTypeName(String businessTypeName) {
                this.businessTypeName = businessTypeName;
            }
        }

        /**
         * Carries just three store values, with no distance, price or coordinate fields, unlike
         * the fuller rows in ResponseRecommendBrand.
         */
        public static class RecommendBrandEntity {
            /**
             * mstoId :
             * mstoImage :
             * mstoName :
             */

            private String mstoId;
            private String mstoImage;
            private String mstoName;

            public String getMstoId() {
                return mstoId;
            }

            public void setMstoId(String mstoId) {
                this.mstoId = mstoId;
            }

            public String getMstoImage() {
                return mstoImage;
            }

            public void setMstoImage(String mstoImage) {
                this.mstoImage = mstoImage;
            }

            public String getMstoName() {
                return mstoName;
            }

            public void setMstoName(String mstoName) {
                this.mstoName = mstoName;
            }
        }
    }
}
