/*
 * Actions the personal-data screen asks of its presenter: load the profile, upload a new avatar,
 * and save the profile fields together with the image title.
 */
package code.clkj.com.mlxytakeout.activities.comPersonalData.comPersonData;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface PreActPersonalDataI {

    /*修改头像和数据*/
    void updateMemberUser( String trueName,String imageTitle ,String nickName,String age,String muslim);

    /**个人中心接口，用来刷新数据*/
    void userCenterData();

    /*上传头像*/
    void uploadUEImg(ArrayList<ImageItem> imageItems);
}
