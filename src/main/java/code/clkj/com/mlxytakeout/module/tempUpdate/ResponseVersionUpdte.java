/*
 * Holds the server's latest-version answer: the version code and the install package path, both as
 * strings under result.
 */
package code.clkj.com.mlxytakeout.module.tempUpdate;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 查询最新版本号
 */
public class ResponseVersionUpdte extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private String versionCode;
        private String path;//安装包地址（URL编码）

        public String getVersionCode() {
            return versionCode;
        }

        public String getPath() {
            return path;
        }
    }
}
