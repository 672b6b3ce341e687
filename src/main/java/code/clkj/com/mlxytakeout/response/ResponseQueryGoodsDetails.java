/*
 * Holds one ResultEntity whose fields mix types behind a TempResponse subclass. mgooName,
 * mgooPrice, mgooImage, mgooId, mgooIsSaleing, goodCount, mcdeId and mcdeMgspId are Strings, and
 * isExist is a primitive boolean. The ResultEntity also carries a list of SpecifyConnsEntity pairs
 * (mgspId, mgspName). Accessors only copy values in and out; none checks, for example, that
 * mcdeMgspId matches any mgspId in specifyConns.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseQueryGoodsDetails extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        private String mgooName;
        private String mgooPrice;
        private String mgooImage;
        private String mgooId;
        private String mgooIsSaleing;
        /**
         * A primitive boolean, so an unset value reads as false and can never be null, unlike
         * every other field here.
         */
        private boolean isExist;
        /**
         * goodCount is a String, so arithmetic on it needs parsing, which throws on null or
         * non-numeric text.
         */
        private String goodCount;
        private String mcdeId;
        private String mcdeMgspId;
        private List<SpecifyConnsEntity> specifyConns;

        public String getMgooId() {
            return mgooId;
        }

        public void setMgooId(String mgooId) {
            this.mgooId = mgooId;
        }
        public String getMgooImage() {
            return mgooImage;
        }

        public void setMgooImage(String mgooImage) {
            this.mgooImage = mgooImage;
        }

        public String getMgooName() {
            return mgooName;
        }

        public void setMgooName(String mgooName) {
            this.mgooName = mgooName;
        }

        public String getMgooPrice() {
            return mgooPrice;
        }

        public void setMgooPrice(String mgooPrice) {
            this.mgooPrice = mgooPrice;
        }

        public String getMgooIsSaleing() {
            return mgooIsSaleing;
        }

        public void setMgooIsSaleing(String mgooIsSaleing) {
            this.mgooIsSaleing = mgooIsSaleing;
        }

        /**
         * The getter is named isIsExist because of the field name isExist. Callers must use that
         * exact name.
         */
        public boolean isIsExist() {
            return isExist;
        }

        public void setIsExist(boolean isExist) {
            this.isExist = isExist;
        }

        public String getGoodCount() {
            return goodCount;
        }

        public void setGoodCount(String goodCount) {
            this.goodCount = goodCount;
        }

        public String getMcdeId() {
            return mcdeId;
        }

        public void setMcdeId(String mcdeId) {
            this.mcdeId = mcdeId;
        }

        public String getMcdeMgspId() {
            return mcdeMgspId;
        }

        public void setMcdeMgspId(String mcdeMgspId) {
            this.mcdeMgspId = mcdeMgspId;
        }

        public List<SpecifyConnsEntity> getSpecifyConns() {
            return specifyConns;
        }

        /**
         * The list is stored as given, with no copy. It may be null, and the caller's later
         * changes to it remain visible.
         */
        public void setSpecifyConns(List<SpecifyConnsEntity> specifyConns) {
            this.specifyConns = specifyConns;
        }

        /**
         * Static nested pair of Strings. It has no equals or hashCode of its own, so two entries
         * with the same mgspId compare unequal unless they are the same object.
         */
        public static class SpecifyConnsEntity {

            private String mgspId;
            private String mgspName;

            public String getMgspId() {
                return mgspId;
            }

            public void setMgspId(String mgspId) {
                this.mgspId = mgspId;
            }

            public String getMgspName() {
                return mgspName;
            }

            public void setMgspName(String mgspName) {
                this.mgspName = mgspName;
            }
        }
    }
}
