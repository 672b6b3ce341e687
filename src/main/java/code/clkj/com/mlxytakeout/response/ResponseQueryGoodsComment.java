/*
 * Describes one page of ListEntity records plus a pageLength, behind a TempResponse subclass. Each
 * record has eight String fields: isSpecify, mgcoId, mgcoGoodsContent, mgcoGoodsContentTime,
 * mgcoLevel, museImage, museNickName and mgooName. The classes only hold values. Nothing here
 * orders, filters or converts them, so callers receive exactly what was set.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseQueryGoodsComment extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * A String here, unlike the int in ResponseMyCoupList. An unset value is null, not 0, and
         * a caller wanting a number must parse it, for example with Integer.parseInt, which throws
         * on null or on text like "".
         */
        private String pageLength;
        /**
         * Null until setList is called. The stored list is the caller's own instance, not a copy.
         */
        private List<ListEntity> list;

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
         * Static nested, so it can be created on its own. No field is required, and each starts
         * null.
         */
        public static class ListEntity {

            /**
             * isSpecify is a String, not a boolean, so a check against it compares text.
             */
            private String isSpecify;
            private String mgcoId;
            private String mgcoGoodsContent;
            private String mgcoGoodsContentTime;
            /**
             * mgcoLevel is kept as text. Using it as a number, for example for a rating display,
             * needs parsing that fails on null or non-numeric input.
             */
            private String mgcoLevel;
            private String museImage;
            private String museNickName;
            private String mgooName;

            public String getIsSpecify() {
                return isSpecify;
            }

            public void setIsSpecify(String isSpecify) {
                this.isSpecify = isSpecify;
            }

            public String getMgcoId() {
                return mgcoId;
            }

            public void setMgcoId(String mgcoId) {
                this.mgcoId = mgcoId;
            }

            public String getMgcoGoodsContent() {
                return mgcoGoodsContent;
            }

            public void setMgcoGoodsContent(String mgcoGoodsContent) {
                this.mgcoGoodsContent = mgcoGoodsContent;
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

            public String getMgooName() {
                return mgooName;
            }

            public void setMgooName(String mgooName) {
                this.mgooName = mgooName;
            }
        }
    }
}
