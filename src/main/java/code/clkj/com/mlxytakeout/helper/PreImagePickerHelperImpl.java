/*
 * Builds a multipart upload from the given images and sends it, with a progress dialog around the
 * request. Files that exist become parts under the image field; missing ones are reported by toast
 * and left out. On a SUCCESS state, the reply is tagged with the first ImageItem and passed to the
 * view. On an error, the progress dialog closes and the whole input list goes back to the view.
 */
package code.clkj.com.mlxytakeout.helper;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseUploadUEImg;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lzy.imagepicker.bean.ImageItem;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 上传图片（每次一张），成功后记下对应的 ImageItem
 */
public class PreImagePickerHelperImpl implements PreImagePickerHelperI {
    private ViewImagePickerHelperI mViewI;

    public PreImagePickerHelperImpl(ViewImagePickerHelperI viewI) {
        mViewI = viewI;
    }

    @Override
    public void uploadUEImg(final ArrayList<ImageItem> filepath) {
        Map<String, RequestBody> map = new HashMap<>();
        for (ImageItem item : filepath) {
            File file = new File(item.path);
            if (file.exists()) {
                // The key ends the part name and adds a filename, so each part is sent as image
                // with the file's own name and type image/png. Files that share a name map to the
                // same key, and only the last one is kept.
                map.put("image\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            } else if (mViewI != null) {
                mViewI.toast(item.path + "文件不存在");
            }
        }
        // The progress dialog appears and the request is sent even when no file existed and the
        // map is empty.
        if (mViewI != null) {
            mViewI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).uploadUEImg(map)
                , new TempRemoteApiFactory.OnCallBack<ResponseUploadUEImg>() {
                    @Override
                    public void onSucceed(ResponseUploadUEImg data) {
                        if (mViewI == null) {
                            return;
                        }
                        if ("SUCCESS".equals(data.getState())) {
                            // The reply is paired with the first item of the input list.
                            data.setImageItem(filepath.get(0));
                            mViewI.uploadUEImgSuccess(data);
                        } else {
                            mViewI.toast("操作失败，请重试！");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewI != null) {
                            // Closes the progress dialog after a completed request; onError closes
                            // it as well.
                            mViewI.disPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            mViewI.disPro();
                            // The converted error and the whole input list go back to the view
                            // together.
                            mViewI.uploadUEImgFail(ExceptionEngine.handleException(e), filepath);
                        }
                    }
                });
    }
}
