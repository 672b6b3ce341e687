/*
 * Wraps a pageLength and a data list of DataEntity rows in a TempResponse subclass. Each row
 * carries seven Strings: the comment author's museImage and museNickName, mocoCreateTime,
 * mocoStoreScore, mocoSellerContent, mallOrderComment and mocoSellerImage. It keeps plain
 * accessors with no checks.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseQueryShopCommentList extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * A String, so null when unset. Integer.parseInt is needed before paging arithmetic.
         */
        private String pageLength;
        /**
         * Accessed through getData, not getList. The reference is stored and returned without
         * copying.
         */
        private List<DataEntity> data;

        public String getPageLength() {
            return pageLength;
        }

        public void setPageLength(String pageLength) {
            this.pageLength = pageLength;
        }

        public List<DataEntity> getData() {
            return data;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        /**
         * Static nested row class. Every field starts null, and any subset may be set.
         */
        public static class DataEntity {

            private String museImage;
            private String museNickName;
            private String mocoCreateTime;
            private String mocoStoreScore;
            private String mocoSellerContent;
            /**
             * mallOrderComment and mocoSellerContent are separate fields. Setting one does not
             * fill or clear the other.
             */
            private String mallOrderComment;
            /**
             * A single String, not a list, so a row holds at most one mocoSellerImage value.
             */
            private String mocoSellerImage;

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

            public String getMocoCreateTime() {
                return mocoCreateTime;
            }

            public void setMocoCreateTime(String mocoCreateTime) {
                this.mocoCreateTime = mocoCreateTime;
            }

            public String getMocoStoreScore() {
                return mocoStoreScore;
            }

            public void setMocoStoreScore(String mocoStoreScore) {
                this.mocoStoreScore = mocoStoreScore;
            }

            public String getMocoSellerContent() {
                return mocoSellerContent;
            }

            public void setMocoSellerContent(String mocoSellerContent) {
                this.mocoSellerContent = mocoSellerContent;
            }

            public String getMallOrderComment() {
                return mallOrderComment;
            }

            public void setMallOrderComment(String mallOrderComment) {
                this.mallOrderComment = mallOrderComment;
            }
            public String getMocoSellerImage() {
                return mocoSellerImage;
            }

            public void setMocoSellerImage(String mocoSellerImage) {
                this.mocoSellerImage = mocoSellerImage;
            }
        }
    }
}
