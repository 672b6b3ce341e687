/*
 * Paged message center response: result has the total page count as a string and one page of
 * messages. ListBean is also the result of the message detail response.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 消息中心（分页）
 */
public class ResponseQueryMessage extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String totalPage;
        private List<ListBean> list;

        public String getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String mmeId;
            private String title;
            private String content;
            private String createTime;
            /**
             * Values are strings, so checks compare with "1" or "2".
             */
            private String isRead;//1未读 2已读

            public String getMmeId() {
                return mmeId;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getIsRead() {
                return isRead;
            }

            /**
             * The only setter, which lets an entry be marked read locally, for example set to "2"
             * after opening, without reloading the page.
             */
            public void setIsRead(String isRead) {
                this.isRead = isRead;
            }
        }
    }
}
