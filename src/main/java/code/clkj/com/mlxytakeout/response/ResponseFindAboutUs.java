/*
 * Holds the parsed about-us response, a TempResponse whose result carries five strings: proId,
 * proTel, proAddress, proContext and proImage. None of them is parsed or checked.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

public class ResponseFindAboutUs extends TempResponse {


    /**
     * result : {"proId":"1","proTel":"12222222","proAddress":"11111111","proContext":"111111","proImage":"/upload/file/20180404/1522820161014003589.png"}
     * flag : 1
     */

    private ResultEntity result;

    /**
     * Null until setResult runs; callers must check it before reading any field.
     */
    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Every field is a String returned as stored, and null until its setter runs.
     */
    public static class ResultEntity {
        /**
         * proId : 1
         * proTel : 12222222
         * proAddress : 11111111
         * proContext : 111111
         * proImage : /upload/file/20180404/1522820161014003589.png
         */

        private String proId;
        /**
         * The phone is kept as text, so leading zeros or a plus sign survive unchanged.
         */
        private String proTel;
        private String proAddress;
        private String proContext;
        /**
         * The sample value is a server-relative path rather than a full address.
         */
        private String proImage;

        public String getProId() {
            return proId;
        }

        public void setProId(String proId) {
            this.proId = proId;
        }

        public String getProTel() {
            return proTel;
        }

        public void setProTel(String proTel) {
            this.proTel = proTel;
        }

        public String getProAddress() {
            return proAddress;
        }

        public void setProAddress(String proAddress) {
            this.proAddress = proAddress;
        }

        public String getProContext() {
            return proContext;
        }

        public void setProContext(String proContext) {
            this.proContext = proContext;
        }

        public String getProImage() {
            return proImage;
        }

        public void setProImage(String proImage) {
            this.proImage = proImage;
        }
    }
}
