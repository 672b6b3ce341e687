/*
 * Wraps a pageLength and a list named data, rather than list, of DataEntity rows in a TempResponse
 * subclass. Each row holds six Strings, including mgreReplyContent, a field that
 * ResponseQueryGoodsComment's records lack. The row type also has no mgcoId or mgooName. All
 * values pass through the accessors unchanged.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseQueryGoodsCommentList extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * Text rather than a number. Null when unset, and it must be parsed before any arithmetic.
         */
        private String pageLength;
        /**
         * The list is read through getData. Code written against the getList accessor of the
         * sibling comment classes will not compile against this one.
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
         * Static nested with only String fields, so a row that was never filled has every field
         * null.
         */
        public static class DataEntity {

            private String museImage;
            private String museNickName;
            private String mgcoGoodsContentTime;
            private String mgcoLevel;
            private String mgcoGoodsContent;
            /**
             * Kept separately from mgcoGoodsContent. It may be null on a row where the other
             * fields are set, since nothing here ties them together.
             */
            private String mgreReplyContent;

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

            public String getMgcoGoodsContentTime() {
                return mgcoGoodsContentTime;
            }

            public void setMgcoGoodsContentTime(String mgcoGoodsContentTime) {
                this.mgcoGoodsContentTime = mgcoGoodsContentTime;
            }

            public String getMgcoLevel() {
                return mgcoLevel;
            }

            public void setMgcoLevel(String mgcoLevel) {
                this.mgcoLevel = mgcoLevel;
            }

            public String getMgcoGoodsContent() {
                return mgcoGoodsContent;
            }

            public void setMgcoGoodsContent(String mgcoGoodsContent) {
                this.mgcoGoodsContent = mgcoGoodsContent;
            }

            public String getMgreReplyContent() {
                return mgreReplyContent;
            }

            public void setMgreReplyContent(String mgreReplyContent) {
                this.mgreReplyContent = mgreReplyContent;
            }
        }
    }
}
