/*
 * Login response body: the common flag and message from TempResponse plus a result object holding
 * the user's profile fields. With no setters, the fields are filled by reflection, such as the
 * Gson converter, which matches JSON keys to the field names.
 */
package com.lf.tempcore.tempResponse;

public class ResponseLoginInfo extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private String museId;
        private String museUserName;
        private String museNickName;
        private String museTrueName;
        private String museImage;
        private String museEmail;
        private String museOnlineTag;

        public String getMuseId() {
            return museId;
        }

        public String getMuseUserName() {
            return museUserName;
        }

        public String getMuseNickName() {
            return museNickName;
        }

        public String getMuseTrueName() {
            return museTrueName;
        }

        public String getMuseImage() {
            return museImage;
        }

        public String getMuseEmail() {
            return museEmail;
        }

        public String getMuseOnlineTag() {
            return museOnlineTag;
        }
    }
}
