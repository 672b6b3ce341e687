/*
 * Connects an image picker library to a horizontal RecyclerView of thumbnails inside a
 * TempActivity, and uploads the chosen images one request per image. Clicking the add tile opens a
 * camera or album dialog that launches ImageGridActivity, and clicking a thumbnail opens a preview
 * where images can be deleted. The host activity must forward its activity results to onResult,
 * which updates selImageList and the adapter. Uploads go through PreImagePickerHelperImpl, whose
 * callbacks arrive at the view methods implemented here and are relayed to the uploadUEImgsResult
 * listener. uploadUEImgs collects the per-image responses until their count matches the adapter's
 * image count.
 */
package code.clkj.com.mlxytakeout.helper;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.adapter.image.ImagePickerAdapter;
import code.clkj.com.mlxytakeout.response.ResponseUploadUEImg;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;
import code.clkj.com.mlxytakeout.widget.GlideImageLoader;
import code.clkj.com.mlxytakeout.widget.SelectDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerHelper implements ImagePickerAdapter.OnRecyclerViewItemClickListener, ViewImagePickerHelperI {
    /**
     * Position value that onItemClick treats as the add tile rather than as a thumbnail.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes passed to startActivityForResult and matched again in onResult to tell preview
     * results from selection results.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_SELECT = 100;
    public PreImagePickerHelperI mHelperI;
    private TempActivity mContext;
    private int maxImgCount = 1;//允许选择图片最大数
    private ArrayList<ImageItem> selImageList;//当前选择的所有图片
    private ImagePickerAdapter adapter;
    private DelImageCallBack delImageCallBack;
    private uploadUEImgsResult uploadUEImgsResult;
    /**
     * Handed to the adapter in initWidget, so it must be set before initWidget runs, as the
     * four-argument constructor does.
     */
    public int itemId = 0;
    public RecyclerView recyclerView;
    /**
     * Responses of the current upload batch, at most one per image; it is cleared on the first
     * thumbnail click after a batch completes.
     */
    public List<ResponseUploadUEImg> uploadUEImgs = new ArrayList<>();
    private int outPutX = 1000;  //图片裁剪的宽
    private int outPutY = 1000;   //图片裁剪的高
    private int focusWidth = 800;   //图片构图宽度
    private int focusHeight = 800;   //图片构图高度
    /**
     * Never reassigned, so initImagePicker always sets a selection limit of 1, and so does the
     * camera path.
     */
    private boolean isSingleImage =true;    //是否是单选

    /**
     * Keeps the default maxImgCount of 1 and itemId of 0.
     */
    public ImagePickerHelper(TempActivity mContext, RecyclerView recyclerView) {
        this.mContext = mContext;
        this.recyclerView = recyclerView;
        initImagePicker();
        initWidget(recyclerView);
    }

    public ImagePickerHelper(TempActivity mContext, RecyclerView recyclerView, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        this.recyclerView = recyclerView;
        initImagePicker();
        initWidget(recyclerView);
    }

    public ImagePickerHelper(TempActivity mContext, RecyclerView recyclerView, int maxImgCount, int itemId) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        this.recyclerView = recyclerView;
        this.itemId = itemId;
        initImagePicker();
        initWidget(recyclerView);
    }

    /**
     * The recyclerView field is still null here, so initWidget creates the adapter but attaches it
     * to no view.
     */
    public ImagePickerHelper(TempActivity mContext, SimpleDraweeView draweeView) {
        this.mContext = mContext;
        initImagePicker();
        initWidget(recyclerView);
    }




    /**
     * 进行上传用户评论的相关图片
     */
    public boolean UploadUeImg() {
        // Returns false and sends nothing when the adapter has no images; otherwise each image
        // goes out in its own one-element list, so three images start three uploads and produce
        // three callbacks. A true result only means the requests were started.
        if (NullUtils.isEmpty(adapter.getImages())) {
            return false;
        } else {
            mHelperI = new PreImagePickerHelperImpl(this);
            for (ImageItem imge : adapter.getImages()) {
                ArrayList<ImageItem> imageItems = new ArrayList<>();
                imageItems.add(imge);
                mHelperI.uploadUEImg(imageItems);
            }
            return true;
        }
    }


    /**
     *  自定义图片上传
     */
    public boolean UploadUeImg(List<ImageItem> images) {
        // Results are still counted in uploadUEImgSuccess against the adapter's image count, not
        // the size of this list.
        if (NullUtils.isEmpty(images)) {
            return false;
        } else {
            mHelperI = new PreImagePickerHelperImpl(this);
            for (ImageItem imge : images) {
                ArrayList<ImageItem> imageItems = new ArrayList<>();
                imageItems.add(imge);
                mHelperI.uploadUEImg(imageItems);
            }
            return true;
        }
    }

    /**
     * 初始化ImagePicker
     */
    private void initImagePicker() {
        // ImagePicker is a library-wide singleton, so these settings are shared by every helper
        // instance, and the most recently constructed helper's values win.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit( isSingleImage ? 1 : maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(focusWidth);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(focusHeight);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(outPutX);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(outPutY);//保存文件的高度。单位像素
    }

    /**
     * 初始化图片选择工具recycleViews
     *
     * @param recyclerView
     */
    private void initWidget(RecyclerView recyclerView) {
        selImageList = new ArrayList<>();
        // The adapter receives the same list instance that onResult later passes back through
        // setImages.
        adapter = new ImagePickerAdapter(mContext, selImageList, maxImgCount, itemId);
        adapter.setOnItemClickListener(this);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext  , LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
        }
    }


    /**
     * 创建弹出的ListView
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(mContext, R.style.transparentFrameWindowStyle, listener, names);
        // The dialog is not shown while the activity is finishing, but it is still built and
        // returned.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * 图片的选择事件发生
     */

    @Override
    public void onItemClick(View view, int position) {
        // The first click after a completed batch drops the previous responses, so the next upload
        // starts counting from zero.
        if(isUEImgSuccess){
            uploadUEImgs.clear();
            isUEImgSuccess = false;
        }
        switch (position) {
            case IMAGE_ITEM_ADD:
                //打开选择,本次允许选择的数量
                List<String> names = new ArrayList<>();
                names.add("拍照");
                names.add("相册");
                showDialog(new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0: // 直接调起相机
                                // With maxImgCount 3 and 3 images already selected the first test
                                // gives 1; otherwise isSingleImage is true, so this also gives 1.
                                int limit = maxImgCount - selImageList.size() == 0 ? 1 : isSingleImage ? 1 : maxImgCount - selImageList.size();
                                ImagePicker.getInstance().setSelectLimit(limit);
                                Intent intent = new Intent(mContext, ImageGridActivity.class);
                                intent.putExtra("TAKE", true);
                                mContext.startActivityForResult(intent, REQUEST_CODE_SELECT);
                                break;
                            case 1:
                                //打开选择,本次允许选择的数量
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                                mContext.startActivityForResult(intent1, REQUEST_CODE_SELECT);
                                break;
                        }
                    }
                }, names);
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
                // The cast requires the adapter to hold an ArrayList; the preview hands back its
                // edited list under RESULT_CODE_BACK, which onResult handles.
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                mContext.startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    /**
     * 当点击Item内的删除就调用此方法回调
     */

    @Override
    public void ondetele(ImageItem image, int position) {
        // Removes the image by equality from the selection, then reports the shortened list to the
        // delete callback.
        selImageList.remove(image);
        if (delImageCallBack != null) {
            delImageCallBack.delImageAfter(selImageList);
        }
    }

    /**
     * 删除或选择图片后触发此接口
     */

    public interface DelImageCallBack {
        void delImageAfter(ArrayList<ImageItem> selected);

        void selectImageAfter(ArrayList<ImageItem> selected);

    }

    /**
     * 在Activity中监听返回回来的数据
     *
     * @param requestCode 请求码
     * @param resultCode
     * @param data
     */


    ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * Set to true once the responses cover every image in the adapter; onItemClick resets it.
     */
    private boolean isUEImgSuccess = false;

    public void onResult(int requestCode, int resultCode, Intent data) {
        // Grid results are appended to the current selection, while preview results replace it,
        // because the preview may have deleted images; both paths report through selectImageAfter.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data
                        .getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);  //添加到集合
                    adapter.setImages(selImageList);
                    if (delImageCallBack != null) {
                        delImageCallBack.selectImageAfter(selImageList);
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data
                        .getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    if (delImageCallBack != null) {
                        delImageCallBack.selectImageAfter(selImageList);
                    }
                }
            }
        }
    }


    public void setDelImageCallBack(DelImageCallBack delImageCallBack) {
        this.delImageCallBack = delImageCallBack;
    }

    @Override
    public void toast(String message) {
        if(uploadUEImgsResult != null){
            uploadUEImgsResult.toast(message);
        }
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        if (uploadUEImgsResult != null) {
            // Hides the progress indicator and shows the error message, instead of calling the
            // listener's showConntectError.
            disPro();
            uploadUEImgsResult.toast(e.message);
        }
    }


    @Override
    public void showPro() {
        if(uploadUEImgsResult != null){
            uploadUEImgsResult.showPro();
        }
    }

    @Override
    public void disPro() {
        if(uploadUEImgsResult != null){
            uploadUEImgsResult.disPro();
        }
    }

    @Override
    public void uploadUEImgFail(ExceptionEngine.ApiException e, ArrayList<ImageItem> filepath) {
           // Passes the failed one-image list to the listener so the caller can upload it again; a
           // later success for that image replaces any earlier result for it.
           if(uploadUEImgsResult != null){
               uploadUEImgsResult.uploadUEImgFail(e,filepath);
           }
    }

    public void setUploadUEImgsResult(ImagePickerHelper.uploadUEImgsResult uploadUEImgsResult) {
        this.uploadUEImgsResult = uploadUEImgsResult;
    }

    /**
     * 上传图片的结果
     */
    public interface uploadUEImgsResult {
        void upImgsSuccess(List<ResponseUploadUEImg> data);   //评论的图片上传结果

        void showPro();

        void disPro();

        void toast(String information);

        void showConntectError(ExceptionEngine.ApiException e);

        void uploadUEImgFail(ExceptionEngine.ApiException e, ArrayList<ImageItem> filepath);

    }


    /**
     * 上传图片的结果   上传成功
     */

    @Override
    public void uploadUEImgSuccess(ResponseUploadUEImg data) {
        // Once a batch is complete, another success only reports the stored list again and does
        // not add the new data.
        if(isUEImgSuccess){
            if (uploadUEImgsResult != null) {
                uploadUEImgsResult.upImgsSuccess(uploadUEImgs);
            }
        }else {
            // Walks backward so removing an entry does not shift the indices still to be checked,
            // leaving at most one result per ImageItem.
            for (int i = uploadUEImgs.size() - 1; i >= 0; i--) {   //重试时替换该图片之前的结果
                if (uploadUEImgs.get(i).getImageItem().equals(data.getImageItem())) uploadUEImgs.remove(i);
            }
            uploadUEImgs.add(data);
            // For example, with three images where two succeed and one fails and is retried, the
            // retry's success brings the count to 3, which marks the batch complete and reports
            // all results.
            if(uploadUEImgs.size() == adapter.getImages().size()){
                isUEImgSuccess = true;
                if (uploadUEImgsResult != null) {
                    uploadUEImgsResult.upImgsSuccess(uploadUEImgs);
                }
            }
        }
    }

}
