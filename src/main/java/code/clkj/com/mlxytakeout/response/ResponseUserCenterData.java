/*
 * Holds one user's profile values in a single ResultBean inside the response. Every value is
 * stored as a String and read back through plain getters and setters. Unset values read as null,
 * and museIsMuslim is not part of the JSON sample below.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

public class ResponseUserCenterData extends TempResponse{

    /**
     * result : {"museUserName":"","museNickName":"","museEmail":"","museTrueName":"","museIsEighteen":"","museAge":"","museImage":""}
     */

    private ResultBean result;

    /**
     * Null until setResult runs, so check it before reading any profile value.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * museAge and museIsEighteen are Strings, so age checks need parsing rather than a text
     * comparison. As text, "9" sorts after "18".
     */
    public static class ResultBean {
        /**
         * museUserName :
         * museNickName :
         * museEmail :
         * museTrueName :
         * museIsEighteen :
         * museAge :
         * museImage :
         */

        private String museUserName;
        private String museNickName;
        private String museEmail;
        private String museTrueName;
        private String museIsEighteen;
        private String museAge;
        private String museImage;
        private String museIsMuslim;

        /**
         * Stays null whenever the source omits this key, since no default is assigned.
         */
        public String getMuseIsMuslim() {
            return museIsMuslim;
        }

        public void setMuseIsMuslim(String museIsMuslim) {
            this.museIsMuslim = museIsMuslim;
        }

        public String getMuseAge() {
            return museAge;
        }

        public void setMuseAge(String museAge) {
            this.museAge = museAge;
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

        public String getMuseTrueName() {
            return museTrueName;
        }

        public void setMuseTrueName(String museTrueName) {
            this.museTrueName = museTrueName;
        }

        public String getMuseUserName() {
            return museUserName;
        }

        public void setMuseUserName(String museUserName) {
            this.museUserName = museUserName;
        }

        public String getMuseEmail() {
            return museEmail;
        }

        public void setMuseEmail(String museEmail) {
            this.museEmail = museEmail;
        }
    }
}
