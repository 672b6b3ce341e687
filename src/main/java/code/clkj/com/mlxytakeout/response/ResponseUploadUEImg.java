/*
 * Image upload response in UEditor format. It is not a TempResponse, so success is read from state
 * rather than from a flag.
 */
package code.clkj.com.mlxytakeout.response;

import com.lzy.imagepicker.bean.ImageItem;

/**
 * 上传图片（UEditor 格式）：state 为 SUCCESS 时 title 为保存的文件名
 */
public class ResponseUploadUEImg {
    private String state;
    private String title;
    /**
     * transient keeps this field out of serialization, so it only gets a value through
     * setImageItem.
     */
    private transient ImageItem imageItem;//本地：对应的图片

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public ImageItem getImageItem() {
        return imageItem;
    }

    public void setImageItem(ImageItem imageItem) {
        this.imageItem = imageItem;
    }
}
