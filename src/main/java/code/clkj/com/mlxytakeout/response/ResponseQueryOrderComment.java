/*
 * Holds one ResultEntity behind a TempResponse subclass. At that level sit storeScore,
 * distributionScore and pageLength, all Strings, plus a list of ListEntity comment records. Each
 * record holds seven Strings, among them its own mocoStoreScore. No code here relates the
 * per-record mocoStoreScore values to the top-level storeScore; each is simply whatever was set.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseQueryOrderComment extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * storeScore and distributionScore are text. Showing them as numbers or stars means
         * parsing, which throws on null or non-numeric input.
         */
        private String storeScore;
        private String distributionScore;
        /**
         * pageLength is a String, not an int, so it is null when absent rather than 0.
         */
        private String pageLength;
        /**
         * Null until set, and returned as the same list instance. An empty list and a null list
         * are different states a caller must handle.
         */
        private List<ListEntity> list;

        public String getStoreScore() {
            return storeScore;
        }

        public void setStoreScore(String storeScore) {
            this.storeScore = storeScore;
        }

        public String getDistributionScore() {
            return distributionScore;
        }

        public void setDistributionScore(String distributionScore) {
            this.distributionScore = distributionScore;
        }

        public String getPageLength() {
            return pageLength;
        }

        public void setPageLength(String pageLength) {
            this.pageLength = pageLength;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * Static nested, created on its own with every field null.
         */
        public static class ListEntity {

            private String isSpecify;
            private String mocoId;
            private String mocoCreateTime;
            private String mocoSellerContent;
            /**
             * Kept per record as a String. Nothing recomputes storeScore from these values, so the
             * two can differ.
             */
            private String mocoStoreScore;
            private String museImage;
            private String museNickName;

            public String getIsSpecify() {
                return isSpecify;
            }

            public void setIsSpecify(String isSpecify) {
                this.isSpecify = isSpecify;
            }

            public String getMocoId() {
                return mocoId;
            }

            public void setMocoId(String mocoId) {
                this.mocoId = mocoId;
            }

            public String getMocoCreateTime() {
                return mocoCreateTime;
            }

            public void setMocoCreateTime(String mocoCreateTime) {
                this.mocoCreateTime = mocoCreateTime;
            }

            public String getMocoSellerContent() {
                return mocoSellerContent;
            }

            public void setMocoSellerContent(String mocoSellerContent) {
                this.mocoSellerContent = mocoSellerContent;
            }

            public String getMocoStoreScore() {
                return mocoStoreScore;
            }

            public void setMocoStoreScore(String mocoStoreScore) {
                this.mocoStoreScore = mocoStoreScore;
            }

            public String getMuseImage() {
                return museImage;
            }

            public void setMuseImage(String museImage) {
                this.museImage = museImage;
            }

            public String getMuseNickName() {
                return museNickName;
            }

            public void setMuseNickName(String museNickName) {
                this.museNickName = museNickName;
            }
        }
    }
}
