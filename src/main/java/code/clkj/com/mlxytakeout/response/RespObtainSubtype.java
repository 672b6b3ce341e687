/*
 * Server list of subcategories for a shop type, each entry an id and a name, carried as result.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 根据商铺类型获取子分类
 */
public class RespObtainSubtype extends TempResponse {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {
        private String mbtyId;
        private String mbtyName;

        public String getMbtyId() {
            return mbtyId;
        }

        public String getMbtyName() {
            return mbtyName;
        }
    }
}
