/*
 * View callbacks for the upload flow: one call per uploaded response or per failed image list, on
 * top of the BaseViewI progress and message methods.
 */
package code.clkj.com.mlxytakeout.helper;

import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseUploadUEImg;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface ViewImagePickerHelperI extends BaseViewI {
    void uploadUEImgSuccess(ResponseUploadUEImg data);
    void uploadUEImgFail(ExceptionEngine.ApiException err, ArrayList<ImageItem> filepath);
}
