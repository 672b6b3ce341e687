/*
 * Manages a horizontal image-picking row for an activity: it configures the shared ImagePicker,
 * opens camera, album or preview screens when a tile is tapped, and merges the returned images
 * into selImageList in onResult. Each newly picked image is uploaded on its own through
 * PreImagePickerHelperImpl, which gets this helper as its view, so successes collect in
 * uploadUEImgs and failures, progress and toasts pass on to the registered uploadUEImgsResult.
 * Deleting images, directly or from the preview screen, prunes uploadUEImgs to the images still
 * selected. The host must forward onActivityResult to onResult, and call getUploadUEImgs to
 * receive the collected upload results.
 */
package code.clkj.com.mlxytakeout.helper;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.google.gson.Gson;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerHelper1 implements ImagePickerAdapter.OnRecyclerViewItemClickListener, ViewImagePickerHelperI {

    private TempActivity mContext;
    private ImagePickerAdapter adapter;//图片选择基类
    /**
     * Read by initWidget when it builds the adapter, so constructors assign it before calling
     * initWidget.
     */
    private int maxImgCount = 1;     //允许选择图片最大数
    /**
     * Public and mutable; onResult compares incoming request codes against these two fields, so
     * they must differ from the host activity's other request codes.
     */
    public int REQUEST_CODE_SELECT = 100;//选择返回码
    public int REQUEST_CODE_PREVIEW = 101;//预览返回码
    public static final int IMAGE_ITEM_ADD = -1;//添加图片条目的位置标识
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Passed to the adapter only at construction time, so changing it afterwards does not reach
     * the adapter.
     */
    public int itemId = 0;//用来区分是哪一个RecyclerView
    /**
     * Never reassigned here, so the initial picker limit and album picks are always capped at one
     * image.
     */
    private boolean isSingleImage = true;
    private DelImageCallBack delImageCallBack;
    private uploadUEImgsResult uploadUEImgsResult;
    /**
     * Filled by uploadUEImgSuccess in the order uploads complete, and replaced by a filtered copy
     * after deletions.
     */
    public List<ResponseUploadUEImg> uploadUEImgs = new ArrayList<>();

    public RecyclerView recyclerView;


    public PreImagePickerHelperI mHelperI;
    private int outPutX = 1000;
    private int outPutY = 1000;

    private int focusWidth = 800;

    private int focusHeight = 800;

    /**
     * Holds the last batch returned by the picker or preview screen; onResult overwrites it on
     * each result.
     */
    ArrayList<ImageItem> images = new ArrayList<>();

    private boolean isUEImgSuccess = false;

    public interface DelImageCallBack {
        void delImageAfter(ArrayList<ImageItem> files);

        void selectImageAfter(ArrayList<ImageItem> files);
    }


    public ImagePickerHelper1(TempActivity mContext, RecyclerView recyclerView) {
        this.mContext = mContext;
        this.recyclerView = recyclerView;
        initDelImageCallBack();
        initImagePicker();
        initWidget( recyclerView);
    }

    public ImagePickerHelper1(TempActivity mContext, RecyclerView recyclerView, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        this.recyclerView = recyclerView;
        initDelImageCallBack();
        initImagePicker();
        initWidget(recyclerView);
    }

    public ImagePickerHelper1(TempActivity mContext, RecyclerView recyclerView, int maxImgCount
            , int select_requestcode, int preview_requestcode) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        this.recyclerView = recyclerView;
        this.REQUEST_CODE_SELECT=select_requestcode;
        this.REQUEST_CODE_PREVIEW=preview_requestcode;
        initDelImageCallBack();
        initImagePicker();
        initWidget(recyclerView);
    }

    /**
     * The recyclerView field is still null here, so initWidget builds the adapter without
     * attaching it, and delImageCallBack stays unset, so onResult neither uploads picks nor prunes
     * uploads.
     */
    public ImagePickerHelper1(TempActivity mContext, SimpleDraweeView draweeView) {
        this.mContext = mContext;
        initImagePicker();
        initWidget(recyclerView);
    }




    /**
     *按顺序获取已经上传成功的就回调出去
     *
     */
    public void getUploadUEImgs() {
        // Does nothing until setUploadUEImgsResult has registered a listener.
        if(uploadUEImgsResult!=null){
            uploadUEImgsResult.upImgsSuccess(uploadUEImgs,recyclerView);
        }
    }
    /**
     * 删除及选择回调
     *
     */
    private void initDelImageCallBack() {
        // Keeps only the upload results whose image still appears in files: with uploads for A, B,
        // C and files [A, C], uploadUEImgs becomes [A, C]. An empty files list clears it, an empty
        // uploadUEImgs is left as is, and an image listed twice in files keeps its upload twice.
        delImageCallBack = new DelImageCallBack() {

            @Override
            public void delImageAfter(ArrayList<ImageItem> files) {
                List<ResponseUploadUEImg> uploadUEImgsnew = new ArrayList<>();
                if (NullUtils.isNotEmpty(uploadUEImgs)) {
                    for (ResponseUploadUEImg img : uploadUEImgs) {
                        if (NullUtils.isNotEmpty(files)) {
                            for (ImageItem item : files) {
                                if (img.getImageItem().equals(item)) {
                                    uploadUEImgsnew.add(img);
                                }
                            }
                        }

                    }
                    uploadUEImgs = uploadUEImgsnew;
                    Log.i("uploadUEImgs", "delImageAfter: " + new Gson().toJson(uploadUEImgs));
                }
            }

            @Override
            public void selectImageAfter(ArrayList<ImageItem> files) {
                UploadUeImg(files);
            }
        };
    }

    /**
     * 一键上传ue相册
     *
     */
    public boolean UploadUeImg() {
        // Uploads every image the adapter holds, including ones already uploaded, so a second call
        // can add duplicate entries to uploadUEImgs.
        if (NullUtils.isEmpty(adapter.getImages())) {
            return false;
        }
        // A new uploader is built on each call, with this helper as the view that receives success
        // and failure calls.
        mHelperI = new PreImagePickerHelperImpl(this);


        // One request per image, each wrapped in its own single-item list.
        for (ImageItem imge : adapter.getImages()) {
            ArrayList<ImageItem> imageItems = new ArrayList<>();
            imageItems.add(imge);
            mHelperI.uploadUEImg(imageItems);
        }


        return true;

    }

    /**
     * 一键上传ue相册
     *
     */
    public boolean UploadUeImg(List<ImageItem> images) {
        // Uploads only the given images; onResult uses it through selectImageAfter for just the
        // newly picked batch.
        if (NullUtils.isEmpty(images)) {
            return false;
        }
        mHelperI = new PreImagePickerHelperImpl(this);


        for (ImageItem imge : images) {
            ArrayList<ImageItem> imageItems = new ArrayList<>();
            imageItems.add(imge);
            mHelperI.uploadUEImg(imageItems);
        }


        return true;

    }
    /**
     * 初始化图片选择器参数
     *
     */
    private void initImagePicker() {
        // ImagePicker is a process-wide singleton, so these settings are shared by all helpers,
        // and the most recently constructed helper's values apply.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());     //设置图片加载器
        imagePicker.setShowCamera(true);                        //显示拍照按钮
        imagePicker.setCrop(true);                              //允许裁剪
        imagePicker.setSaveRectangle(true);                     //是否按矩形区域保存
        // Always 1 at construction; onItemClick resets the limit before each camera or album
        // launch.
        imagePicker.setSelectLimit(isSingleImage ? 1 : maxImgCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);     //裁剪框的形状
        imagePicker.setFocusWidth(focusWidth);                   //裁剪框的宽度
        imagePicker.setFocusHeight(focusHeight);                  //裁剪框的高度
        imagePicker.setOutPutX(outPutX);
        imagePicker.setOutPutY(outPutY);
    }


    /**
     * 初始化
     *
     * @param recyclerView 需要初始化的RecyclerView
     */
    private void initWidget(RecyclerView recyclerView) {
        selImageList = new ArrayList<>();
        // The adapter reports a tap on its add tile as IMAGE_ITEM_ADD and any other tap with the
        // image's position, which onItemClick relies on.
        adapter = new ImagePickerAdapter(mContext, selImageList, maxImgCount, itemId);
        adapter.setOnItemClickListener(this);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
        }
    }
    /**
     * 选择器回调
     *
     * @param position 点击的条目位置
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            // The add tile opens a two-option dialog whose list order (camera, album) matches the
            // inner switch cases 0 and 1.
            case IMAGE_ITEM_ADD:

                List<String> names = new ArrayList<>();
                names.add("拍照");
                names.add("相册");
                showDialog(new SelectDialog.SelectDialogListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0: // 直接调起相机
                                //打开选择,本次允许选择的数量
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                Intent intent = new Intent(mContext, ImageGridActivity.class);
                                intent.putExtra("TAKE", true); // 是否是直接打开相机
                                mContext.startActivityForResult(intent, REQUEST_CODE_SELECT);
                                break;
                            case 1://相册
                                //打开选择,本次允许选择的数量
                                ImagePicker.getInstance().setSelectLimit(isSingleImage ? 1 : maxImgCount - selImageList.size());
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
                // The preview screen gets the whole current list and the tapped position; its
                // edited list comes back through onResult with REQUEST_CODE_PREVIEW.
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                mContext.startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    @Override
    public void ondetele(ImageItem image, int position) {
        // Removes the image from selImageList and then re-filters uploadUEImgs against the
        // remaining list.
        selImageList.remove(image);
        if (delImageCallBack != null) {
            delImageCallBack.delImageAfter(selImageList);
        }
    }

    public interface uploadUEImgsResult {
        /**
         * 上传成功之后的返回
         *
         * @param uploadUEImgs
         */
        void upImgsSuccess(List<ResponseUploadUEImg> uploadUEImgs, RecyclerView uploadPic);

        void showPro();

        void disPro();

        void toast(String s);

        void showConntectError(ExceptionEngine.ApiException e);

        void uploadUEImgFail(ExceptionEngine.ApiException e, ArrayList<ImageItem> filepath);
    }

    /**
     * Until this is set, progress, toast, failure and result calls are silently dropped.
     */
    public void setUploadUEImgsResult(uploadUEImgsResult uploadUEImgsResult) {
        this.uploadUEImgsResult = uploadUEImgsResult;
    }

    @Override
    public void uploadUEImgFail(ExceptionEngine.ApiException err, ArrayList<ImageItem> filepath) {
        if (uploadUEImgsResult != null) {
            uploadUEImgsResult.uploadUEImgFail(err, filepath);
        }
    }

    @Override
    public void uploadUEImgSuccess(ResponseUploadUEImg data) {
        // Appends without checking for duplicates, so uploading the same image twice leaves two
        // entries.
        uploadUEImgs.add(data);
        Log.i("uploadUEImgs", "delImageAfter: " + new Gson().toJson(uploadUEImgs));
    }

    @Override
    public void toast(String s) {
        if (uploadUEImgsResult != null) {
            uploadUEImgsResult.toast(s);
        }
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException err) {
        // Hides progress first, then shows only the error message as a toast, rather than passing
        // the exception on to the listener.
        if (uploadUEImgsResult != null) {
            disPro();
            uploadUEImgsResult.toast(err.message);
        }
    }

    @Override
    public void showPro() {
        if (uploadUEImgsResult != null) {
            uploadUEImgsResult.showPro();
        }
    }

    @Override
    public void disPro() {
        if (uploadUEImgsResult != null) {
            uploadUEImgsResult.disPro();
        }
    }


    /**
     * 根据内容创建Dialog
     *
     * @param listener    Dialog条目点击事件
     * @param contentList Dialog内容
     * @return 创建的Dialog
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> contentList) {
        SelectDialog dialog = new SelectDialog(mContext, R.style.transparentFrameWindowStyle,
                listener, contentList);
        // The dialog is shown only while the activity is not finishing, but it is returned either
        // way.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    ///回调
    public void onResult(int requestCode, int resultCode, Intent data) {

        // Picker results append the new batch and upload only that batch, while preview results
        // replace the whole selection and prune uploads to match.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // Appends, so images picked across several launches accumulate up to the
                    // limits set in onItemClick.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    //图片上传
                    if (delImageCallBack != null) {
                        delImageCallBack.selectImageAfter(images);
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_PREVIEW && resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // The preview returns the full remaining list, so the selection is replaced
                    // rather than merged.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    //删除图片回调
                    if (delImageCallBack != null) {
                        delImageCallBack.delImageAfter(selImageList);
                    }
                }
            }
        }
    }
}
