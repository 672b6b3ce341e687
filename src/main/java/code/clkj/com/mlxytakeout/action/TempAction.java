package code.clkj.com.mlxytakeout.action;

import code.clkj.com.mlxytakeout.module.tempUpdate.ResponseVersionUpdte;
import code.clkj.com.mlxytakeout.response.RespObtainSubtype;
import code.clkj.com.mlxytakeout.response.ResponsbangdingOrder;
import code.clkj.com.mlxytakeout.response.ResponseAddOrder;
import code.clkj.com.mlxytakeout.response.ResponseAddressDetails;
import code.clkj.com.mlxytakeout.response.ResponseAddressList;
import code.clkj.com.mlxytakeout.response.ResponseAppUserRegister;
import code.clkj.com.mlxytakeout.response.ResponseByIdQueryShop;
import code.clkj.com.mlxytakeout.response.ResponseCancelOrder;
import code.clkj.com.mlxytakeout.response.ResponseCartList;
import code.clkj.com.mlxytakeout.response.ResponseCollectionList;
import code.clkj.com.mlxytakeout.response.ResponseCouponCount;
import code.clkj.com.mlxytakeout.response.ResponseCurrentOrderDetails;
import code.clkj.com.mlxytakeout.response.ResponseDisTime;
import code.clkj.com.mlxytakeout.response.ResponseFindAboutUs;
import code.clkj.com.mlxytakeout.response.ResponseHelpDetails;
import code.clkj.com.mlxytakeout.response.ResponseIsDefaultAddress;
import code.clkj.com.mlxytakeout.response.ResponseMyCoupList;
import code.clkj.com.mlxytakeout.response.ResponseOrderState;
import code.clkj.com.mlxytakeout.response.ResponseQueryCommentDet;
import code.clkj.com.mlxytakeout.response.ResponseQueryConfirmOrder;
import code.clkj.com.mlxytakeout.response.ResponseQueryDispatchingTime;
import code.clkj.com.mlxytakeout.response.ResponseQueryGoodsCommentList;
import code.clkj.com.mlxytakeout.response.ResponseQueryGoodsDetails;
import code.clkj.com.mlxytakeout.response.ResponseQueryHelp;
import code.clkj.com.mlxytakeout.response.ResponseQueryMessAgeById;
import code.clkj.com.mlxytakeout.response.ResponseQueryMessage;
import code.clkj.com.mlxytakeout.response.ResponseQueryShopCommentList;
import code.clkj.com.mlxytakeout.response.ResponseQueryShopList;
import code.clkj.com.mlxytakeout.response.ResponseReceiveList;
import code.clkj.com.mlxytakeout.response.ResponseRecommendBrand;
import code.clkj.com.mlxytakeout.response.ResponseRecommendShop;
import code.clkj.com.mlxytakeout.response.ResponseSearchShopGood;
import code.clkj.com.mlxytakeout.response.ResponseSendOrder;
import code.clkj.com.mlxytakeout.response.ResponseShopList;
import code.clkj.com.mlxytakeout.response.ResponseThirdpartyRegister;
import code.clkj.com.mlxytakeout.response.ResponseTotalShopScore;
import code.clkj.com.mlxytakeout.response.ResponseUpdateUserPassword;
import code.clkj.com.mlxytakeout.response.ResponseUploadUEImg;
import code.clkj.com.mlxytakeout.response.ResponseUserCenterData;
import code.clkj.com.mlxytakeout.response.ResponseUserSideIndex;
import code.clkj.com.mlxytakeout.response.ResponseYouhuiOrder;
import code.clkj.com.mlxytakeout.response.ResponsedihuanOrder;
import code.clkj.com.mlxytakeout.response.ResponseinviterCount;
import code.clkj.com.mlxytakeout.response.TempResp;

import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.lf.tempcore.tempResponse.TempResponse;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;

import rx.Observable;

public interface TempAction {

    /**
     * method describe   app端注册
     * @param userName
     * @param pass
     * @param yanzhengma
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/system/appUserRegister.do")
    Observable<ResponseAppUserRegister> appUserRegister(@Field("userName")String userName,
                                                     @Field("password")String pass,
                                                     @Field("code")String yanzhengma,
                                                     @Field("type") String type);

    /**
     * method describe  获取手机注册验证码
     * @param phoneNumber
     * @param key
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/system/registerCode.do")
     Observable<TempResponse> registerCode(@Field("phone") String phoneNumber,@Field("privateKey")String key);

    /**
     * method describe 忘记密码发送手机验证码
     * @param phoneNumber
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/account/sendForgetCode.do")
    Observable<TempResponse> sendForgetCode(@Field("phone") String phoneNumber);

    /**
     * method describe  忘记密码修改
     * @param yanzhengma
     * @param phoneNumber
     * @param password
     * @return
     */
      @FormUrlEncoded
      @POST("http://api.takeout.example:8081/app/public/account/doForget.do")
      Observable<TempResponse>  doForget(@Field("code")String yanzhengma,@Field("userName")String phoneNumber,@Field("password")String password);

       /**
     * method describe app端 登陆加密
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/account/privateKey.do")
    Observable<TempResp> privateKey(@Field("phone") String type);

    /**
     * method describe  三放登陆
     * @param loginType
     * @param museWechatId
     * @param museGoogleId
     * @param museFacebookId
     * @param mobile
     * @param password
     * @param APP_TYPE
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/mall/userLogin.do")
    Observable<ResponseLoginInfo> userLoginSanfang(@Field("loginType")String loginType,
                                           @Field("museWechatId")String museWechatId,
                                           @Field("museGoogleId") String museGoogleId,
                                           @Field("museFacebookId")String museFacebookId,
                                           @Field("museUserName")String mobile,
                                           @Field("musePassword")String password,
                                           @Field("appType")String APP_TYPE);

    /**
     * method describe app端登陆
     * @param loginType
     * @param museUserName
     * @param musePassword
     * @param appType
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/mall/userLogin.do")
    Observable<ResponseLoginInfo> userLogin(@Field("loginType")String loginType,
                                             @Field("museUserName")String museUserName,
                                             @Field("musePassword") String musePassword,
                                             @Field("appType")String appType);
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/mall/userLogin.do")
    Observable<ResponseLoginInfo> userLogin(@Field("loginType")String loginType,
                                            @Field("museUserName")String museUserName,
                                            @Field("musePassword") String musePassword,
                                            @Field("appType")String appType,
                                            @Field("museWechatId")String museWechatId,
                                            @Field("museGoogleId")String museGoogleId,
                                            @Field("museFacebookId") String museFacebookId);

    /**
     * method describe 根据id查询店铺信息
     * @param mstoId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/byIdQueryShop.do")
    Observable<ResponseByIdQueryShop> byIdQueryShop(@Field("mstoId") String mstoId,@Field("mstoLng") String mstoLng,
                                                    @Field("mstoLat") String mstolat,
                                                    @Field("museId") String museId);

     /**
     * method describe 首页商家列表
     * @param museId
     * @param mstolat
     * @param mstoLng
     * @param queryType
     * @param page
     * @param size
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/queryShopList.do")
    Observable<ResponseQueryShopList> queryShopList(@Field("museId")String museId,@Field("mstolat")String mstolat,@Field("mstoLng")String mstoLng,
                                                    @Field("queryType")String queryType,@Field("page")String page,@Field("pageSize")String size
                                                    );

     /**
     * method describe 查询帮助
     * @param mstoId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/queryHelp.do")
    Observable<ResponseQueryHelp> queryHelp(@Field("museId") String mstoId);

    /**
     * method describe 获取验证码
     * @param mstoId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/obtainVerificationCode.do")
    Observable<TempResponse> obtainVerificationCode(@Field("phone")String mstoId);

    /**
     * method describe 第三方登陆注册
     * @param loginType
     * @param museWechatId
     * @param museGoogleId
     * @param museFacebookId
     * @param museImage
     * @param museNickName
     * @param museSex
     * @param museAge
     * @param Email
     * @param PhoneNumber
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/mall/thirdpartyRegister.do")
    Observable<ResponseThirdpartyRegister> thirdpartyRegister(@Field("type")String loginType,
                                             @Field("museWechatId")String museWechatId,
                                             @Field("museGoogleId")String museGoogleId,
                                             @Field("museFacebookId")String museFacebookId,
                                             @Field("museImage")String museImage,
                                             @Field("museNickName")String museNickName,
                                             @Field("museSex")String museSex,
                                             @Field("museAge")String museAge,
                                             @Field("museEmail")String Email,
                                             @Field("museTrueName")String PhoneNumber);
 /**
  * method describe 商品详情
 * @param mgooId
 * @param museId
 * @return
 */
      @FormUrlEncoded
      @POST("http://api.takeout.example:8081/app/public/user/queryGoodsDetails.do")
      Observable<ResponseQueryGoodsDetails> queryGoodsDetails(@Field("mgooId") String mgooId,@Field("museId") String museId);

    /**
     * method describe 商品评论详情
     * @param mgooId
     * @param museId
     * @param page
     * @param size
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/queryGoodsCommentList.do")
     Observable<ResponseQueryGoodsCommentList> queryGoodsCommentList(@Field("mgooId")String mgooId,@Field("museId")String museId,
                                                                          @Field("page")String page,@Field("pageSize")String size);

    /**
     * method describe 商家评论详情
     * @param mstoId
     * @param museId
     * @param page
     * @param size
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/queryShopCommentList.do")
    Observable<ResponseQueryShopCommentList> queryShopCommentList(@Field("mstoId")String mstoId,@Field("museId")String museId,
                                                                  @Field("page")String page,@Field("pageSize")String size
    );

    /**
     * method describe 查询商品购物车列表
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/userCart/cartList.do")
    Observable<ResponseCartList> cartList(@Field("museId") String museId);

     /**
     * method describe 商品加入或删除购物车
     * @param type
     * @param mcdeId
     * @param mcdeCount
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081//app/public/userCart/delCart.do")
    Observable<TempResponse> delCart(@Field("type")String type,@Field("mcdeId")String mcdeId,@Field("mcdeCount")String mcdeCount,@Field("museId") String museId);

     /**
     * method describe 加入购物车
     * @param museId
     * @param mcdeGoodsId
     * @param mcdeCount
     * @param mcdeMgspId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/userCart/addCart.do")
    Observable<TempResponse> addCart(@Field("museId")String museId,
                                                    @Field("mcdeGoodsId")String mcdeGoodsId,
                                                    @Field("mcdeCount")String mcdeCount,
                                                    @Field("mcdeMgspId")String mcdeMgspId);

    /**
     * method describe 加减购物车
     * @param mcdeId
     * @param mcdeCount
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/userCart/addOrDelCart.do")
    Observable<TempResponse> addOrDelCart(@Field("mcdeId")String mcdeId,@Field("mcdeCount")String mcdeCount);

    /**
     * method describe 上传图片
     * @param monMap
     * @return
     */
    @Multipart
    @POST("http://api.takeout.example:8081/common/file/uploadUEImg.do")
    Observable<ResponseUploadUEImg> uploadUEImg(@PartMap Map<String, RequestBody> monMap);

    /**
     * method describe 商品评论
     * @param monMap
     * @return
     */
    @Multipart
    @POST("http://api.takeout.example:8081/app/public/userOrder/addGoodsComment.do")
    Observable<TempResponse> addGoodsComment(@PartMap Map<String, RequestBody> monMap);

    /**
     * method describe 商家评论
     * @param mocoOrderId
     * @param mocoDistributionScore  配送评分
     * @param mocoStoreScore
     * @param mocoSellerContent 评论内容
     * @param mocoSellerImage 评论图片
     * @param mocoDisSellerContent 配送评分内容
     * @param mocoDisSellerImage 配送评分图片
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081//app/public/userOrder/addShopComment.do")
    Observable<TempResponse> addShopComment(@Field("mocoOrderId")String mocoOrderId,
                                        @Field("mocoDistributionScore")String mocoDistributionScore,
                                        @Field("mocoStoreScore")String mocoStoreScore,
                                        @Field("mocoSellerContent")String mocoSellerContent,
                                        @Field("mocoSellerImage")String mocoSellerImage,
                                        @Field("mocoDisSellerContent")String mocoDisSellerContent,
                                        @Field("mocoDisSellerImage")String mocoDisSellerImage);

     /**
     * method describe 商家收藏或取消
     * @param mocoOrderId
     * @param mocoDistributionScore
     * @param mocoStoreScore
     * @param mocoSellerContent
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/addCollection.do")
    Observable<TempResp> addCollection(@Field("type")String mocoOrderId,
                                             @Field("mcstId")String mocoDistributionScore,
                                             @Field("mcstUserId")String mocoStoreScore,
                                             @Field("mcstStoreId")String mocoSellerContent);

    /**
     * method describe 我的优惠劵
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/couponCount.do")
    Observable<ResponseCouponCount> couponCount(@Field("museId")String museId);

    /**
     * method describe 支付结果接口
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/userOrder/paySuccess.do")
    Observable<TempResponse> paySuccess(@Field("orders")String museId);

    /**
     * method describe 支付回调
     * @param txnStatus
     * @param txnID
     * @param Param6
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/userOrder/payCallback.do")
    Observable<TempResponse> payCallback(@Field("TxnStatus")String txnStatus,@Field("TxnID")String txnID,
                                         @Field("Param6")String Param6);

    /**
     * method describe  配送时间
     * @param maorId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/userOrder/disTime.do")
    Observable<ResponseDisTime> disTime(@Field("maorId")String maorId);

    /**
     * method describe 订单推送
     * @param maorId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081//app/public/userOrder/newPush.do")
    Observable<TempResponse> newPush(@Field("maorId")String maorId);

    /**
     * method describe  发送邮件验证码
     * @param musePwd
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/sendEmailCode.do")
    Observable<TempResponse> sendEmailCode(@Field("emailPath")String musePwd);

    /**
     * method describe   修改手机号码
     * @param museId
     * @param user
     * @param code
     * @param museOnlineTag
     * @param musePwd
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/private/mall/updatePhone.do")
    Observable<TempResponse> updatePhone(@Field("museId")String museId,@Field("museUserName")String user,
                                         @Field("code")String code,@Field("museOnlineTag")String museOnlineTag,@Field("musePwd")String musePwd);
    /**
     * method describe  修改邮箱
     * @param museId
     * @param user
     * @param code
     * @param museOnlineTag
     * @param musePwd
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/private/mall/updateEmail.do")
    Observable<TempResponse> updateEmail(@Field("museId")String museId, @Field("museEmail")String user,
                                         @Field("code")String code,@Field("museOnlineTag")String museOnlineTag,@Field("musePwd")String musePwd);
    /**
     * method describe  修改个人资料
     * @param museId
     * @param user
     * @param email
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/mall/updateMemberUser.do")
    Observable<TempResponse> updateMemberUser(@Field("museId")String museId,
                                   @Field("museTrueName")String user,
                                   @Field("museEmail")String email
                                    ,@Field("code")String code,@Field("museImage")String museImage,
                                   @Field("museNickName")String museNickName,
                                   @Field("museLanguageType")String museLanguageType,
                                   @Field("museIsEighteen")String museIsEighteen,
                                   @Field("museIsMuslim")String museIsMuslim,
                                   @Field("museSex")String museSex,
                                   @Field("museAge")String museAge
                                   );

    /**
     * method describe  上传唯一标识符
     * @param museId
     * @param type
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/uploadToken.do")
    Observable<TempResponse> uploadToken(@Field("museId")String museId,@Field("type")String type,@Field("token")String token);

    /**
     * method describe  意见反馈
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/private/feedBack/saveFeedBace.do")
    Observable<TempResponse> saveFeedBace(@Field("museId")String museId,@Field("content")String content,
                                          @Field("devicetype")String type,@Field("phone")String phone,@Field("museOnlineTag")String museOnlineTag,
                                          @Field("musePwd")String musePwd);

    /**
     * method describe 用户修改密码
     * @param museId
     * @param oldPwd
     * @param newPwd
     * @param museOnlineTag
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081//app/private/mall/updateUserPassword.do")
    Observable<ResponseUpdateUserPassword> updateUserPassword(@Field("museId")String museId,
                                                              @Field("musePwd")String oldPwd,
                                                              @Field("newPwd")String newPwd,
                                                              @Field("museOnlineTag")String museOnlineTag);


    /**
     * method describe 设置语言
     * @param museId
     * @param oldPwd
     * @param newPwd
     * @param museOnlineTag
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/private/mall/setupLlanguage.do")
    Observable<TempResponse> setupLlanguage(@Field("museId")String museId,
                                                              @Field("museLanguageType")String oldPwd,
                                                              @Field("museOnlineTag")String newPwd,
                                                              @Field("musePwd")String museOnlineTag);

    /**
     * method describe 用户中心接口
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/userCenterData.do")
    Observable<ResponseUserCenterData> userCenterData(@Field("museId")String museId);

    /**
     * method describe 确认订单
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/userOrder/queryConfirmOrder.do")
    Observable<ResponseQueryConfirmOrder> queryConfirmOrder(@Field("museId")String museId);

    /**
     * method describe 查询用户的默认地址
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/defaultAddress.do")
    Observable<ResponseIsDefaultAddress> defaultAddress(@Field("museId") String museId);

    /**
     * method describe 查询配送时间
     * @param msadId
     * @param museId
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/queryDispatchingTime.do")
    Observable<ResponseQueryDispatchingTime> queryDispatchingTime(@Field("msadId")String msadId,
                                                                  @Field("mstoId") String museId,@Field("type") String type);

     /**
     * method describe  查询地址列表
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/addressList.do")
    Observable<ResponseAddressList> addressList(@Field("museId") String museId);

     /**
     * method describe  查询地址详情
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/addressDetails.do")
    Observable<ResponseAddressDetails> addressDetails(@Field("msadId") String museId);

    /**
     * method describe 删除某一个地址
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/delAddress.do")
    Observable<TempResponse> delAddress(@Field("msadId") String museId);

    /**
     *  添加地址
     * @param museId
     * @param msadReceiverName
     * @param msadMobileNo
     * @param msadAddr
     * @param msadDoorNo
     * @param msadType
     * @param msadRoadName
     * @param msadPostalNo
     * @param msadAreaValue
     * @param msadLat
     * @param msadLng
     * @param msadIsDefault
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/saveAddress.do")
    Observable<TempResponse> saveAddress(@Field("msadUserId") String museId,
                                         @Field("msadReceiverName") String  msadReceiverName,
                                         @Field("msadMobileNo") String msadMobileNo,
                                         @Field("msadAddr") String msadAddr,
                                         @Field("msadDoorNo") String msadDoorNo,
                                         @Field("msadType") String msadType,
                                         @Field("msadRoadName") String msadRoadName,
                                         @Field("msadPostalNo") String msadPostalNo,
                                         @Field("msadAreaValue") String msadAreaValue,
                                         @Field("msadLat") String msadLat,
                                         @Field("msadLng") String msadLng,
                                         @Field("msadIsDefault") String msadIsDefault);

    /**
     * method describe 修改地址
     * @param museId
     * @param msadReceiverName
     * @param msadMobileNo
     * @param msadAddr
     * @param msadDoorNo
     * @param msadType
     * @param msadRoadName
     * @param msadPostalNo
     * @param msadAreaValue
     * @param msadLat
     * @param msadLng
     * @param msadIsDefault
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/updateAddress.do")
    Observable<TempResponse> updateAddress(@Field("msadId") String museId,
                                         @Field("msadReceiverName") String  msadReceiverName,
                                         @Field("msadMobileNo") String msadMobileNo,
                                         @Field("msadAddr") String msadAddr,
                                         @Field("msadDoorNo") String msadDoorNo,
                                         @Field("msadType") String msadType,
                                         @Field("msadRoadName") String msadRoadName,
                                         @Field("msadPostalNo") String msadPostalNo,
                                         @Field("msadAreaValue") String msadAreaValue,
                                         @Field("msadLat") String msadLat,
                                         @Field("msadLng") String msadLng,
                                         @Field("msadIsDefault") String msadIsDefault);

    /**
     * method describe 预约订单列表
     * @param museId
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/userOrder/reserveOrderList.do")
    Observable<ResponseSendOrder> reserveOrderList(@Field("museId")String museId, @Field("page")String page, @Field("pageSize")String pageSize);

    /**
     * method describe 预约订单数量
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/userOrder/reserveCount.do")
    Observable<TempResp> reserveCount(@Field("museId") String museId);

    /**
     * method describe 订单状态查询
     * @param maorId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/userOrder/orderState.do")
    Observable<ResponseOrderState> orderState(@Field("maorId") String maorId);

    /**
     * method describe 确认收货
     * @param museId
     * @param maorId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/userOrder/confirmReceipt.do")
    Observable<TempResponse> confirmReceipt(@Field("maorId")String museId,@Field("maorUserId") String maorId);

    /**
     * method describe 取消订单
     * @param museId
     * @param maorId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/userOrder/cancel.do")
    Observable<TempResp> cancel(@Field("maorId")String museId,@Field("maorUserId") String maorId);

    /**
     * method describe 订单详情
     * @param museId
     * @param maorId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/userOrder/currentOrderDetails.do")
    Observable<ResponseCurrentOrderDetails> currentOrderDetails(@Field("maorId")String museId,@Field("museId") String maorId);

    /**
     * method describe 添加扩展地址
     * @param museId
     * @param maorId
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/saveAddressExtend.do")
    Observable<ResponsbangdingOrder> saveAddressExtend(@Field("msaeUserId")String museId,@Field("msaeMobileNo") String maorId,@Field("code")String code);

     /**
     * method describe 保存支付订单
     * @param maorId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/savePayOrder.do")
    Observable<TempResponse> savePayOrder(@Field("maorId")String maorId);

    /**
     * method describe 查询用户绑定信息
     * @param maorId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/obtainUserBinding.do")
    Observable<ResponsedihuanOrder> obtainUserBinding(@Field("userId")String maorId);

    /**
     * method describe 查询邀请人接口
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/inviterCount.do")
    Observable<ResponseinviterCount> inviterCount(@Field("museId")String museId);

    /**
     * method describe 取消订单
     * @param museOnlineTag
     * @param musePwd
     * @param apfrAccountNumber
     * @param apfrName
     * @param apfrBankName
     * @param apfrMuseNumber
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/userOrder/cancelOrder.do")
    Observable<ResponseCancelOrder> cancelOrder(@Field("maorId")String museOnlineTag,
                                                              @Field("museId")String musePwd,
                                                              @Field("apfrAccountNumber")String apfrAccountNumber,
                                                              @Field("apfrName")String apfrName,
                                                              @Field("apfrBankName")String apfrBankName,
                                                              @Field("apfrMuseNumber")String apfrMuseNumber
    );

    /**
     * method describe 查询未领取的优惠劵
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/coupon/findUnreceivedCoupon.do")
    Observable<ResponseReceiveList> findUnreceivedCoupon(@Field("museId")String museId);


    /**
     * method describe   领取优惠劵
     * @param museId
     * @param mcouId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/coupon/saveReceiveCoupon.do")
    Observable<TempResponse> saveReceiveCoupon(@Field("museId")String museId,@Field("mcouId")String mcouId);


    /**
     * method describe   查询优惠劵详情
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/coupon/findMcouCode.do")
    Observable<ResponseYouhuiOrder> findMcouCode(@Field("museId")String museId,@Field("mcouCode")String mcouCode,@Field("mstoIds")String mstoIds,
                                                 @Field("price")String price,@Field("disprice")String disprice);

     /**
     * method describe   查询我的优惠劵
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/coupon/findCouponFlow.do")
    Observable<ResponseMyCoupList> findCouponFlow(@Field("museId")String museId);

    /**
     * method describe 查询评论详情
     * @param museId
     * @param maorId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/userOrder/queryCommentDet.do")
    Observable<ResponseQueryCommentDet> queryCommentDet(@Field("maorId")String museId,@Field("museId") String maorId);

     /**
     * 搜索
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081//app/public/user/search.do")
    Observable<ResponseQueryShopList> search(@Field("museId")String museId,
                                             @Field("mstolat")String mstolat,
                                             @Field("mstoLng")String mstoLng,
                                             @Field("queryType")String queryType,
                                             @Field("keyword")String keyword,
                                             @Field("page")String page,
                                             @Field("pageSize")String pageSize);


    /**
     * method describe 关于我们
     * @param mstoId
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/about/findAboutUs.do")
    Observable<ResponseFindAboutUs> findAboutUs(@Field("type") String mstoId,@Field("museId") String museId);

    /**
     * method describe 商家列表
     * @param shopTypeId
     * @param museId
     * @param mstolat
     * @param mstoLng
     * @param queryType
     * @param size
     * @param page
     * @param shopType
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/shopList.do")
    Observable<ResponseShopList> shopList(@Field("shopTypeId")String shopTypeId,@Field("museId")String museId,@Field("mstolat")String mstolat,
                                          @Field("mstoLng")String mstoLng,@Field("choiceType")String queryType,@Field("page")String size,
                                          @Field("pageSize")String page, @Field("shopType")String shopType);

    /**
     * method describe 帮助详情
     * @param shceId
     * @param museId
     * @return
     */

    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/helpDetails.do")
    Observable<ResponseHelpDetails> helpDetails(@Field("shceId") String shceId,@Field("museId") String museId);

     /**
     * 根据商铺获取子分类
     * @param museId
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081//app/public/obtainSubtype.do")
    Observable<RespObtainSubtype> obtainSubtype(@Field("museId")String museId,
                                                @Field("typeId")String page);

    /**
     * 推荐商家列表
     * @param page
     * @param size
     * @param museId
     * @param mstoLng
     * @param mstolat
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/recommendShop.do")
    Observable<ResponseRecommendShop> recommendShop(@Field("pageSize")String page, @Field("page")String size,
                                                     @Field("museId")String museId, @Field("mstoLng")String mstoLng,
                                                     @Field("mstolat")String  mstolat);
    //推荐品牌
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/recommendBrand.do")
    Observable<ResponseRecommendBrand> recommendBrand(@Field("museId")String museId,@Field("mstolat")String mstolat,@Field("mstoLng")String mstoLng,
                                                  @Field("queryType")String queryType,@Field("page")String page,
                                                  @Field("pageSize")String size);


    /**
     * 自定义搜索
     * @param type
     * @param keyword
     * @param mstoId
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/searchShopGood.do")
    Observable<ResponseSearchShopGood> searchShopGood(@Field("type")String type,
                                                      @Field("keyword")String keyword,
                                                      @Field("mstoId")String mstoId,
                                                      @Field("museId")String museId);


    /**
     * 获取历史订单列表
     * @param museId
     * @param page
     * @param size
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/userOrder/orderList.do")
    Observable<ResponseSendOrder> orderList(@Field("museId")String museId, @Field("page")String page, @Field("pageSize")String size);

    /**
     * method describe 查询最新版本号
     * @return
     */
    @GET("http://api.takeout.example:8081/app/public/user/versionUpdte.do")
    Observable<ResponseVersionUpdte> versionUpdte();

    /**
     * method describe app端首页
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/userSideIndex.do")
    Observable<ResponseUserSideIndex> userSideIndex(@Field("museId") String museId);

    /**
     * method describe 我的收藏
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/collectionList.do")
    Observable<ResponseCollectionList> collectionList(@Field("museId")String museId,
                                                      @Field("mstoLng")String mstoLng,
                                                      @Field("mstolat")String mstolat,
                                                      @Field("pageSize")String pageSize,
                                                      @Field("page")String page
    );

    /**
     * 商家综合评分
     * @param mstoId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/user/totalShopScore.do")
    Observable<ResponseTotalShopScore> totalShopScore(@Field("mstoId")String mstoId);


 /**
     * 查询消息
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/private/messAge/queryMessage.do")
    Observable<ResponseQueryMessage> queryMessage(@Field("museId")String museId,
                                                  @Field("musePwd")String musePwd,
                                                  @Field("museOnlineTag")String mstolat,
                                                  @Field("mmmeTypeId")String mstoLng,
                                                  @Field("page")String page);


     /**
     * 根据Id查询消息
     * @param museId
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081//app/public/messAge/queryMessAgeById.do")
    Observable<ResponseQueryMessAgeById> queryMessAgeById(@Field("mmmeId")String museId);

    /**
     * method describe 提交订单
     * @param paramter
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.takeout.example:8081/app/public/userOrder/addOrder.do")
    Observable<ResponseAddOrder> addOrder(@Field("paramter")String paramter);

}
