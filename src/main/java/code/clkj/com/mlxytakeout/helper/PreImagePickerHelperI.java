/*
 * Abstraction for starting an image upload, one image list per call.
 */
package code.clkj.com.mlxytakeout.helper;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface PreImagePickerHelperI {
    void uploadUEImg(ArrayList<ImageItem> filepath);
}
