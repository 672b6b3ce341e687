/*
 * Holds the result of a paged query with a flag and message at the top. Below them is a
 * ResultEntity with an int page length and a list of ListEntity records, each made of ten String
 * fields. Unlike the sibling classes here, it does not extend TempResponse and declares flag and
 * msg itself. Every accessor only reads or writes its field, so the class keeps no rules beyond
 * Java defaults: unset Strings and lists are null, and the unset int is 0.
 */
package code.clkj.com.mlxytakeout.response;

import java.util.List;

public class ResponseMyCoupList {

    /**
     * Kept as raw text with no parsing or check, so a caller must compare the string itself. It is
     * null until setFlag is called.
     */
    private String flag;
    private String msg;
    /**
     * Null until setResult is called. getResult returns this same object, so changes made through
     * it are seen by every holder of this response.
     */
    private ResultEntity result;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without an enclosing ResponseMyCoupList instance.
     */
    public static class ResultEntity {

        /**
         * A primitive int, so a value that was never set reads as 0, not null. The sibling
         * response classes keep pageLength as a String instead.
         */
        private int pageLength;
        private List<ListEntity> list;

        public int getPageLength() {
            return pageLength;
        }

        public void setPageLength(int pageLength) {
            this.pageLength = pageLength;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Stores the given reference with no copy. Later edits to the caller's list show through
         * getList, and null is accepted.
         */
        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * One record of the list. Every field is a String with no format check, so a value such as
         * mcouDiscountRatio or mcouValidityTime must be parsed by whoever reads it.
         */
        public static class ListEntity {

            private String mstoName;
            private String isClice;
            private String mcflId;
            private String mcouType;
            private String mcouValidityTime;
            private String mcouDiscountRatio;
            private String mcouStatus;
            private String mcouRules;
            private String mcflType;
            private String mcouCode;

            public String getMstoName() {
                return mstoName;
            }

            public void setMstoName(String mstoName) {
                this.mstoName = mstoName;
            }

            public String getIsClice() {
                return isClice;
            }

            public void setIsClice(String isClice) {
                this.isClice = isClice;
            }

            public String getMcflId() {
                return mcflId;
            }

            public void setMcflId(String mcflId) {
                this.mcflId = mcflId;
            }

            public String getMcouType() {
                return mcouType;
            }

            public void setMcouType(String mcouType) {
                this.mcouType = mcouType;
            }

            public String getMcouValidityTime() {
                return mcouValidityTime;
            }

            public void setMcouValidityTime(String mcouValidityTime) {
                this.mcouValidityTime = mcouValidityTime;
            }

            public String getMcouDiscountRatio() {
                return mcouDiscountRatio;
            }

            public void setMcouDiscountRatio(String mcouDiscountRatio) {
                this.mcouDiscountRatio = mcouDiscountRatio;
            }

            public String getMcouStatus() {
                return mcouStatus;
            }

            public void setMcouStatus(String mcouStatus) {
                this.mcouStatus = mcouStatus;
            }

            public String getMcouRules() {
                return mcouRules;
            }

            public void setMcouRules(String mcouRules) {
                this.mcouRules = mcouRules;
            }

            public String getMcflType() {
                return mcflType;
            }

            public void setMcflType(String mcflType) {
                this.mcflType = mcflType;
            }

            public String getMcouCode() {
                return mcouCode;
            }

            public void setMcouCode(String mcouCode) {
                this.mcouCode = mcouCode;
            }
        }
    }
}
