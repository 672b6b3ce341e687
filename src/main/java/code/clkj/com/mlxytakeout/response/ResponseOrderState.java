/*
 * Order tracking response: a list of status records ordered oldest to newest, plus the courier's
 * and the user's coordinates as strings. Callers that want the current status take the last
 * element of data.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 订单状态记录（旧到新）及配送员、用户位置
 */
public class ResponseOrderState extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        /**
         * Courier position; userLat and userLng hold the user's.
         */
        private String lat;
        private String lng;
        private String userLat;
        private String userLng;
        private List<DataEntity> data;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getUserLat() {
            return userLat;
        }

        public String getUserLng() {
            return userLng;
        }

        public List<DataEntity> getData() {
            return data;
        }

        public static class DataEntity {
            /**
             * Status code as a string; content holds its text and moloTime when it was recorded.
             */
            private String moloStatus;
            private String content;
            private String moloTime;
            private String data;//附加信息，如配送员电话
            private String apfrStatus;//退单申请状态

            public String getMoloStatus() {
                return moloStatus;
            }

            public String getContent() {
                return content;
            }

            public String getMoloTime() {
                return moloTime;
            }

            public String getData() {
                return data;
            }

            public String getApfrStatus() {
                return apfrStatus;
            }
        }
    }
}
