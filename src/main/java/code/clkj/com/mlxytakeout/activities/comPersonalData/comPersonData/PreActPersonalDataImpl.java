/*
 * Presenter for the personal-data screen. It loads the signed-in user's center data, uploads
 * picked images as multipart parts and saves edited profile fields, each through
 * TempRemoteApiFactory with a TempAction remote API. Each request follows one pattern: showPro on
 * the view before the call, then a callback that passes a success response to the matching view
 * method or toasts the server message. It also calls disPro in both onCompleted and onError. The
 * view is null-checked before every use, and the user id comes from TempLoginConfig rather than
 * from the caller.
 */
package code.clkj.com.mlxytakeout.activities.comPersonalData.comPersonData;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.response.ResponseUploadUEImg;
import code.clkj.com.mlxytakeout.response.ResponseUserCenterData;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lzy.imagepicker.bean.ImageItem;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only the view reference and keeps no request state between calls, so overlapping calls
 * each run their own callback.
 */
public class PreActPersonalDataImpl implements PreActPersonalDataI {
    private ViewActPersonalDataI mViewI;

    public PreActPersonalDataImpl(ViewActPersonalDataI viewI) {

        mViewI = viewI;
    }

    @Override
    public void userCenterData() {
        if (mViewI != null) {
            mViewI.showPro();
        }
        // The user id is read from TempLoginConfig when the call is built, so it reflects whatever
        // login is stored at that moment.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .userCenterData(TempLoginConfig.sf_getSueid())
                , new TempRemoteApiFactory.OnCallBack<ResponseUserCenterData>() {
                    @Override
                    public void onSucceed(ResponseUserCenterData data) {
                        Log.i("userCenterData", "onSucceed: "+new Gson().toJson(data));
                        // Flag 1 marks success; any other flag shows the server's msg instead of
                        // updating the view.
                        if (data.getFlag()==1){
                            if (mViewI != null) {
                                mViewI.userCenterDataSuccess(data);
                            }
                        }else {
                            if (mViewI != null) {
                                mViewI.toast(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewI != null) {
                            mViewI.disPro();
                        }
                    }

                    // On error the dialog is closed here as well, and ExceptionEngine turns the
                    // throwable into an ApiException for the view to show.
                    @Override
                    public void onError(Throwable e) {
                        Log.i("userCenterData","onError:"+e.getMessage());
                        if (mViewI != null) {
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }

    /**
     * Builds one multipart part per existing image file and sends them all in a single request.
     */
    @Override
    public void uploadUEImg(ArrayList<ImageItem> filePath) {

        Map<String, RequestBody> map=new HashMap<>();
        for(int i=0;i<filePath.size();i++) {
            Debug.error("filePath" + i + " :" + filePath.get(i).path);
            File currentFile = new File(filePath.get(i).path);
            // A path with no file behind it is toasted with its path and left out, so one bad
            // entry does not stop the others.
            if (null != currentFile && currentFile.exists()) {
                RequestBody formBody = null;
                // Every file is sent with the image/png media type, whatever its extension.
                formBody = RequestBody.create(MediaType.parse("image/png"), currentFile);
                // The file name is the last path segment: /storage/emulated/0/DCIM/p1.jpg split on
                // / gives p1.jpg.
                String[] arraypath = filePath.get(i).path.split("/");

                String name = arraypath[arraypath.length - 1];

                Debug.info("file name=" + name);
                // The key closes a quote after image and opens a filename attribute, so if it is
                // written inside a quoted part name the part becomes image with filename p1.jpg.
                // Files sharing a final name share a key, and only the later one is kept in the
                // map.
                map.put("image\"; filename=\"" + name, formBody);
            } else {
                if (mViewI != null) {
                    mViewI.toast(filePath.get(i).path + "文件不存在");
                }
            }
        }
        // If no file survived, or the list was empty, nothing is sent and no progress dialog is
        // shown.
        if (map.isEmpty()) {
            return;
        }
        if (mViewI != null) {
            mViewI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .uploadUEImg(map)
                , new TempRemoteApiFactory.OnCallBack<ResponseUploadUEImg>() {
                    @Override
                    public void onSucceed(ResponseUploadUEImg data) {
                        // Upload success is judged by a state equal to SUCCESS rather than by a
                        // flag; any other state gives a fixed retry toast.
                        if (data.getState().equals("SUCCESS")) {
                            Log.i("uploadUEImg", "onSucceed: "+new Gson().toJson(data));
                            if (mViewI != null) {
                                mViewI.uploadUEImgSuccess(data);
                            }
                        }else {
                            if (mViewI != null) {
                                mViewI.toast("操作失败，请重试！");
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewI != null) {
                            mViewI.disPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("uploadUEImg","onError:"+e.getMessage());
                        if (mViewI != null) {
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }

    /**
     * Saves the edited profile for the signed-in user and derives a ticket flag from the age.
     */
    @Override
    public void updateMemberUser(String museTrueName, String museImage, String museNickName, String museAge,String ismsl) {
        // ticketFlag starts at 1 and becomes 0 when the parsed age is 18 or more: museAge 20 gives
        // 0, museAge 16 gives 1.
        String ticketFlag="1";
        int  age=TempDataUtils.string2Int(museAge);
        if (age>=18){
            ticketFlag="0";
        }
        if (mViewI != null) {
            mViewI.showPro();
        }
        // Arguments go by position: user id, true name, image, nickname, ticket flag, ismsl and
        // age are filled, and the remaining slots are passed as null.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .updateMemberUser(TempLoginConfig.sf_getSueid(),museTrueName,null,null,museImage,museNickName,null,
                                ticketFlag,ismsl,null,museAge)
                , new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        Log.i("updateMemberUser", "onSucceed: "+new Gson().toJson(data));
                        if (data.getFlag()==1){
                            if (mViewI != null) {
                                mViewI.updateMemberUserSuccess(data);
                            }
                        }else {
                            if (mViewI != null) {
                                mViewI.toast(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewI != null) {
                            mViewI.disPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("updateMemberUser","onError:"+e.getMessage());
                        if (mViewI != null) {
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }
}
