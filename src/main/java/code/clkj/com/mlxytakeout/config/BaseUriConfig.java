/*
 * Builds server endpoint URLs from one base address and turns stored image names into download
 * URLs; the map template's six %s placeholders are filled by the caller.
 */
package code.clkj.com.mlxytakeout.config;

import android.text.TextUtils;

/**
 * Api统一配置类
 */
public class BaseUriConfig {
    public static final String BASE_URL = "http://takeout-api.example:8081/";
    public static final String pay_success = BASE_URL+"app/public/userOrder/payCallback.do";
    public static final String googleMap = BASE_URL+"app/public/googleMap.do?oneLat=%s&oneLng=%s&twoLat=%s&twoLng=%s&mapType=%s&orderId=%s";//地图展示 每个订单带自己的地图
    public static final String BASE_IMG_URL = BASE_URL+"common/file/download.do?storeFileName=";
    /**
     * Null or empty input gives "", an absolute http/https link is returned unchanged, and any
     * other name is appended to the download endpoint.
     */
    public static String makeImageUrl(String imagePath){
        String url = "";
        if(TextUtils.isEmpty(imagePath)){
        }else{
            if(imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
                url = imagePath;
            }else{
                url = BASE_IMG_URL + imagePath;
            }
        }
        return url;
    }

    /**
     * This form has no http/https check, and adds size parameters only when both dimensions are
     * positive, so 100 by 0 yields the plain URL.
     */
    public static String makeImageUrl(String imagePath, int width, int height) {
        String url = "";
        if (TextUtils.isEmpty(imagePath)) {
        } else {
            if (width <= 0 || height <= 0) {
                url = BASE_IMG_URL + imagePath;
            } else {
                url = BASE_IMG_URL + imagePath + "&imgwidth=" + width + "&imgheight=" + height;
            }
        }
        return url;
    }
    /**
     * Ends with an open query parameter, so the caller appends the id value.
     */
    public static final String paysuccess = BASE_URL+"app/public/userOrder/payCallback.do"+"?maorId=";

}
