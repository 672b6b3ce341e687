package code.clkj.com.mlxytakeout.activities.comPersonalData.comCollection;

/**
 * Pages through the user's collected shops at the given coordinates. All values travel as strings.
 */
public interface PreActMyCollectionI {
    /***
     * @param mstoLng 经度
     * @param mstolat	纬度
     * @param pageLength	 每页条数
     * @param pageNumber 当前页
     */
    void collectionList(String mstoLng, String mstolat, String pageLength, String pageNumber);

}
