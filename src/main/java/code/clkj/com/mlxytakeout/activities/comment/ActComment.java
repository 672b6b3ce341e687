/*
 * Screen where a user rates a finished order: a delivery score, a shop score with a comment and
 * photos, a courier comment with photos, and a good, middling or poor mark plus text for each
 * item. The presenter loads the order details, and queryCommentDetSuccess builds
 * mBodyGoodsComments in the same order as the adapter's item list. The item rows read and edit
 * those entries by position. Submitting sends the item comments as JSON first, then
 * addGoodsCommentSuccess sends the shop comment with the image titles collected by upImgsSuccess.
 * The error callbacks re-enable the submit bar that submission disables.
 */
package code.clkj.com.mlxytakeout.activities.comment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.adapter.image.ImagePickerAdapter;
import code.clkj.com.mlxytakeout.config.BaseUriConfig;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.helper.ImagePickerHelper1;
import code.clkj.com.mlxytakeout.response.ResponseQueryCommentDet;
import code.clkj.com.mlxytakeout.response.ResponseUploadUEImg;
import code.clkj.com.mlxytakeout.response.body.BodyAddGoodsComment;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;
import code.clkj.com.mlxytakeout.widget.RatingBar;
import code.clkj.com.mlxytakeout.widget.TempTextWatcher;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lf.tempcore.tempUtil.QuickClickUtils;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ActComment extends TempActivity implements ImagePickerHelper1.uploadUEImgsResult, ViewActCommentI, RatingBar.OnRatingChangeListener, EasyPermissions.PermissionCallbacks {
    @Bind(R.id.toolbar1_title)
    TextView toolbar1_title;
    @Bind(R.id.act_comment_distribution_ratingbar)
    RatingBar act_comment_distribution_ratingbar;
    @Bind(R.id.act_comment_distribution_ratingbar_score)
    TextView act_comment_distribution_ratingbar_score;
    @Bind(R.id.act_comment_merchants_img)
    SimpleDraweeView act_comment_merchants_img;
    @Bind(R.id.act_comment_merchants_name)
    TextView act_comment_merchants_name;
    @Bind(R.id.act_comment_merchants_ratingbar)
    RatingBar act_comment_merchants_ratingbar;
    @Bind(R.id.act_comment_merchants_ratingbar_score)
    TextView act_comment_merchants_ratingbar_score;
    @Bind(R.id.act_comment_merchants_edittext1)
    EditText act_comment_merchants_edittext1;
    @Bind(R.id.act_comment_merchants_ps_content)
    EditText act_comment_merchants_ps_content;
    @Bind(R.id.act_comment_picture_recyclerview)
    RecyclerView act_comment_picture_recyclerview;
    @Bind(R.id.act_comment_picture_rcv_ps)
    RecyclerView act_comment_picture_rcv_ps;
    @Bind(R.id.act_comment_good_rcv)
    RecyclerView act_comment_good_rcv;
    @Bind(R.id.act_commemt_bottom)
    View act_commemt_bottom;
    @Bind(R.id.ps_layout)
    View ps_layout;
    @Bind(R.id.ps_line)
    View ps_line;

    /**
     * One entry per item row, aligned by index with the adapter's data list. It is null until
     * queryCommentDetSuccess runs, so row binding and row clicks depend on the details having
     * loaded.
     */
    List<BodyAddGoodsComment> mBodyGoodsComments;
    private ImagePickerHelper1 mImagePickerHelper;
    /**
     * Order id from the launching Intent. It is used both to load the details and in the final
     * shop comment.
     */
    private String maorId;
    private PreActCommentI mPreI;
    private String distribution_score;
    private String merchants_score;
    private String comment_merchants;
    /**
     * Comma-joined titles of uploaded shop photos, built in upImgsSuccess. An empty result is
     * turned into null before it is submitted.
     */
    private String mocoSellerImage;
    private String mocoDisSellerImage;
    private String mocoDisSellerContent;
    private boolean isPs = false;
    private ImagePickerHelper1 mImagePickerHelperPs;
    /**
     * All three permissions are requested together in one EasyPermissions call under
     * PERSONINFO_CODE.
     */
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final int PERSONINFO_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen checks again and asks again if any
        // permission is still missing.
        requestMyPermissions();
    }

    private void requestMyPermissions() {
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            EasyPermissions.requestPermissions(this, getString(R.string.pzxykqxjqx), PERSONINFO_CODE, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_comment);
    }

    @Override
    protected void findViews() {
        // setListeners queries the order details with maorId, so it has to be read from the Intent
        // before that happens.
        getExtraData();
        toolbar1_title.setText(getString(R.string.Write_a_review));
    }

    private void getExtraData() {
        maorId = getIntent().getStringExtra("maorId");
    }

    /**
     * getExtraData reads maorId back. isPre is stored beside it in the extras.
     */
    public static void startActivityIntent(Context context, String maorId, boolean isPre) {
        Intent it = new Intent(context, ActComment.class);
        it.putExtra("maorId", maorId);
        it.putExtra("isPre", isPre);
        context.startActivity(it);
    }

    /**
     * Puts the same extras as startActivityIntent, but the caller gets a result under code when
     * this activity finishes.
     */
    public static void startActivityIntentForResult(Activity context, String maorId, boolean isPre, int code) {
        Intent it = new Intent(context, ActComment.class);
        it.putExtra("maorId", maorId);
        it.putExtra("isPre", isPre);
        context.startActivityForResult(it, code);
    }

    @Override
    protected void setListeners() {
        // The presenter is built with this activity, which implements ViewActCommentI, the set of
        // callback methods further down.
        mPreI = new PreActCommentImpl(this);

        // The adapter must exist before the query, because queryCommentDetSuccess hands the goods
        // list to mAdapter.
        initRcv(act_comment_good_rcv);

        mPreI.queryCommentDet(maorId);


        // 初始化图片,横向滑动,有Adapter那么一套
        mImagePickerHelper = new ImagePickerHelper1(this, act_comment_picture_recyclerview, 4); // 商家评论图片
        mImagePickerHelperPs = new ImagePickerHelper1(this, act_comment_picture_rcv_ps, 4, 200, 201); // 配送员评论图片
        // Both helpers report upload results to this activity. upImgsSuccess and uploadUEImgFail
        // tell the two apart by their RecyclerView.
        mImagePickerHelper.setUploadUEImgsResult(this);
        mImagePickerHelperPs.setUploadUEImgsResult(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both helpers, since either picker may have started the request. The
        // null checks cover a result that arrives before setListeners has created them.
        if (mImagePickerHelper != null) {
            mImagePickerHelper.onResult(requestCode, resultCode, data);
        }

        if (mImagePickerHelperPs != null) {
            mImagePickerHelperPs.onResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void bindValues() {
        // 评分监听
        act_comment_distribution_ratingbar.setOnRatingChangeListener(this);
        act_comment_merchants_ratingbar.setOnRatingChangeListener(this);
    }

    /**
     * Submit path: read both score texts and both comments, require the shop comment, disable the
     * bar, then send the item comments. When there are no items, addGoodsCommentSuccess is called
     * directly so the shop comment still goes out.
     */
    @Override
    @OnClick({R.id.act_commemt_bottom, R.id.toolbar1_return})
    protected void OnViewClicked(View v) {
        // A click that QuickClickUtils reports as a quick repeat is dropped here.
        if (QuickClickUtils.checkClick())
            return;
        switch (v.getId()) {
            case R.id.act_commemt_bottom:
                // The scores come from the text that onRatingChange wrote, not from the rating
                // bars themselves, for example "4.0" after a four-star tap.
                distribution_score = act_comment_distribution_ratingbar_score.getText().toString().trim();
                merchants_score = act_comment_merchants_ratingbar_score.getText().toString().trim();
                comment_merchants = act_comment_merchants_edittext1.getText().toString().trim(); // 商家给的评语
                mocoDisSellerContent = act_comment_merchants_ps_content.getText().toString().trim(); // 配送员的评语
                // Only the shop comment is mandatory. The courier comment and the item texts may
                // stay empty.
                if (NullUtils.isEmpty(comment_merchants)) {
                    showToast(getString(R.string.sjplbnwk));
                    return;
                }
                // Stays disabled until success closes the screen or toast or showConntectError
                // enables it again, so one tap sends one submission.
                act_commemt_bottom.setClickable(false);
                // The item comments go out as one Gson JSON array of BodyAddGoodsComment, so two
                // rows give a two-element array.
                if (NullUtils.isNotEmpty(mBodyGoodsComments))
                    mPreI.addGoodsComment(new Gson().toJson(mBodyGoodsComments));
                else
                    addGoodsCommentSuccess(null);
                break;
            case R.id.toolbar1_return:
                finish();
                break;
        }
    }


    boolean isInitRcv = true;
    private ListBaseAdapter<ResponseQueryCommentDet.ResultEntity.GoodsEntity> mAdapter;
    List<ResponseQueryCommentDet.ResultEntity.GoodsEntity> goodsEntities;

    /**
     * Each row shows an item name, three mark buttons and a text box. All of them read from and
     * write to the mBodyGoodsComments entry at the row's position.
     */
    private void initRcv(RecyclerView recyclerView) {
        mAdapter = new ListBaseAdapter<ResponseQueryCommentDet.ResultEntity.GoodsEntity>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.activity_act_comment_good_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, final int position) {
                ResponseQueryCommentDet.ResultEntity.GoodsEntity data = getDataList().get(position);
                // Needs mBodyGoodsComments to hold one entry per item before the data list is set,
                // or this get fails.
                final BodyAddGoodsComment comment = mBodyGoodsComments.get(position);
                LinearLayout act_comment_good_item_good = holder.getView(R.id.act_comment_good_item_good);
                LinearLayout act_comment_good_item_zhong = holder.getView(R.id.act_comment_good_item_zhong);
                LinearLayout act_comment_good_item_zhong_cha = holder.getView(R.id.act_comment_good_item_zhong_cha);
                ImageView act_comment_good_item_good_iv = holder.getView(R.id.act_comment_good_item_good_iv);
                ImageView act_comment_good_item_zhong_iv = holder.getView(R.id.act_comment_good_item_zhong_iv);
                ImageView act_comment_good_item_zhong_cha_iv = holder.getView(R.id.act_comment_good_item_zhong_cha_iv);
                EditText act_comment_merchants_edittext = holder.getView(R.id.act_comment_merchants_edittext);
                holder.setText(R.id.act_comment_food_name, data.getMgooName());

                // Level 1 lights the good icon, 0 the middle one and -1 the poor one, and the
                // other two show their _1 variants. New entries start at 1.
                Integer mgcoLevel = comment.getMgcoLevel();
                act_comment_good_item_good_iv.setImageResource(mgcoLevel == 1 ? R.mipmap.good : R.mipmap.good_1);
                act_comment_good_item_zhong_iv.setImageResource(mgcoLevel == 0 ? R.mipmap.secondary : R.mipmap.secondary_1);
                act_comment_good_item_zhong_cha_iv.setImageResource(mgcoLevel == -1 ? R.mipmap.difference : R.mipmap.difference_1);

                setItemListener(position, act_comment_good_item_good);
                setItemListener(position, act_comment_good_item_zhong);
                setItemListener(position, act_comment_good_item_zhong_cha);

                // Recycled rows keep their EditText, so the watcher from the previous bind, kept
                // in the tag, is removed first. Otherwise typing here would also overwrite the
                // comment of the row this view showed before.
                act_comment_merchants_edittext.removeTextChangedListener((TextWatcher) act_comment_merchants_edittext.getTag());
                TempTextWatcher watcher = new TempTextWatcher(new TempTextWatcher.onAfterListTextChanged() {
                    @Override
                    public void afterTextChanged(Editable s, int position) {
                        // Writes the text into the entry for the position captured when this
                        // watcher was created.
                        mBodyGoodsComments.get(position).setMocoSellerContent(s.toString());
                    }
                }, position);
                act_comment_merchants_edittext.addTextChangedListener(watcher);
                act_comment_merchants_edittext.setTag(watcher);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Tapping one of a row's three mark areas stores that level in the row's entry and redraws the
     * list so the icons follow. For example, tapping the middle area on row 2 sets
     * mBodyGoodsComments[2] to level 0.
     */
    private void setItemListener(final int position, LinearLayout view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (QuickClickUtils.checkClick())
                    return;

                Integer level;
                switch (v.getId()) {
                    case R.id.act_comment_good_item_good:
                        level = 1;
                        break;
                    case R.id.act_comment_good_item_zhong:
                        level = 0;
                        break;
                    case R.id.act_comment_good_item_zhong_cha:
                        level = -1;
                        break;
                    default:
                        // Any other id falls back to good, the same level that new entries start
                        // with.
                        level = 1;
                }
                mBodyGoodsComments.get(position).setMgcoLevel(level);
                // A full refresh rebinds every row, which re-runs the icon choice in
                // onBindItemHolder for the changed row.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void upImgsSuccess(List<ResponseUploadUEImg> ueImgs, RecyclerView recyclerView) {
        // Both pickers share this callback, and the RecyclerView id decides which field receives
        // the titles.
        if (recyclerView.getId() == R.id.act_comment_picture_recyclerview) {
            mocoSellerImage = ""; // 商家评论图片
            // Titles are joined with commas and no trailing comma: three uploads titled a, b and c
            // give "a,b,c", and an empty list leaves "".
            for (int i = 0; i < ueImgs.size(); i++) {
                if (i == ueImgs.size() - 1)
                    mocoSellerImage = mocoSellerImage + ueImgs.get(i).getTitle();
                else
                    mocoSellerImage = mocoSellerImage + ueImgs.get(i).getTitle() + ",";
            }
        } else if (recyclerView.getId() == R.id.act_comment_picture_rcv_ps) {
            mocoDisSellerImage = "";
            for (int i = 0; i < ueImgs.size(); i++) {
                if (i == ueImgs.size() - 1)
                    mocoDisSellerImage = mocoDisSellerImage + ueImgs.get(i).getTitle();
                else
                    mocoDisSellerImage = mocoDisSellerImage + ueImgs.get(i).getTitle() + ",";
            }
        }
    }

    @Override
    public void toast(String message) {
        // Re-enables submission so the user can retry after a message. The null guard keeps a late
        // callback from failing if the field has already been cleared.
        if (act_commemt_bottom != null)
            act_commemt_bottom.setClickable(true);
        showToast(message);
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        if (act_commemt_bottom != null)
            act_commemt_bottom.setClickable(true);
        showToast(e.message);
    }

    @Override
    public void showPro() {
        showProgressDialog(false);
    }

    @Override
    public void disPro() {
        dismissProgressDialog();
    }

    @Override
    public void uploadUEImgFail(ExceptionEngine.ApiException e, final ArrayList<ImageItem> filepath) {
        // The failed files are matched to a picker by checking whether the courier picker's
        // adapter holds all of them. If it does not, the shop picker is used.
        final ImagePickerHelper1 helper = ((ImagePickerAdapter) act_comment_picture_rcv_ps.getAdapter()).getImages().containsAll(filepath) ? mImagePickerHelperPs : mImagePickerHelper;
        showTempDialog(this, false, e.message, getString(R.string.tpscsb),
                getString(R.string.Confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm retries the same files with the same helper.
                        helper.UploadUeImg(filepath);
                    }
                }, getString(R.string.Cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel removes every failed file from that picker.
                        for (ImageItem item : filepath) {
                            helper.ondetele(item, 0);
                        }
                    }
                });
    }

    @Override
    public void addShopCommentSuccess(TempResponse data) {
        // Final step of submission: the shop comment was accepted, so the server message is shown
        // and the screen closes.
        showToast(data.getMsg());
        finish();
    }

    @Override
    public void queryCommentDetSuccess(ResponseQueryCommentDet data) {
        // A new list is built on each load, with one entry per item at level 1 and empty text. It
        // follows the order of getGoods, so its positions match the adapter's rows.
        mBodyGoodsComments = new ArrayList<>();
        act_comment_merchants_img.setImageURI(BaseUriConfig.makeImageUrl(data.getResult().getMstoImage()));
        act_comment_merchants_name.setText(data.getResult().getMstoName());
        for (ResponseQueryCommentDet.ResultEntity.GoodsEntity entity : data.getResult().getGoods()) {
            // The ids arrive as strings and are converted with string2Long for the request body.
            mBodyGoodsComments.add(new BodyAddGoodsComment(TempDataUtils.string2Long(entity.getMgooId()), TempDataUtils.string2Long(entity.getMgcoOrderId()), 1, ""));
        }

        String distributionType = data.getResult().getDistributionType();
        // The courier section, ps_line and ps_layout, appears only when distributionType is "1". A
        // null or any other type hides it.
        if (distributionType != null && distributionType.equals("1")) { // 有配送员的订单才显示此项
            isPs = true;
            ps_line.setVisibility(View.VISIBLE);
            ps_layout.setVisibility(View.VISIBLE);
        } else {
            isPs = false;
            ps_layout.setVisibility(View.GONE);
            ps_line.setVisibility(View.GONE);
        }

        // Set last, after mBodyGoodsComments is filled, because binding reads both lists by
        // position.
        mAdapter.setDataList(data.getResult().getGoods());
    }

    @Override
    public void addGoodsCommentSuccess(TempResponse data) {
        // getUploadUEImgs is called on both helpers before the image title fields are read below.
        mImagePickerHelper.getUploadUEImgs();
        mImagePickerHelperPs.getUploadUEImgs();
        // If upImgsSuccess never ran, the field is still null and stays null here.
        if ("".equals(mocoSellerImage))mocoSellerImage = null;// 提交的时候需要是空，而不是""
        if ("".equals(mocoDisSellerImage))mocoDisSellerImage = null;// 提交的时候需要是空，而不是""
        // The arguments map by position onto addShopComment's parameters, with distribution_score
        // first after maorId.
        mPreI.addShopComment(maorId, distribution_score, merchants_score, comment_merchants, mocoSellerImage, mocoDisSellerContent, mocoDisSellerImage);
    }

    @Override
    public void onRatingChange(RatingBar ratingBar, float ratingCount) {
        // Writes the float as text, so 3.5 becomes "3.5" and 4 becomes "4.0". OnViewClicked later
        // submits these strings as the scores.
        switch (ratingBar.getId()) {
            case R.id.act_comment_distribution_ratingbar:
                act_comment_distribution_ratingbar_score.setText(ratingCount + "");
                break;
            case R.id.act_comment_merchants_ratingbar:
                act_comment_merchants_ratingbar_score.setText(ratingCount + "");
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the camera and storage request answers a denial with the settings dialog, which
        // carries its own request code 23.
        if (requestCode == PERSONINFO_CODE) {
            new AppSettingsDialog.Builder(this,"希望您通过权限")
                    .setTitle("权限设置")
                    .setPositiveButton("设置")
                    .setNegativeButton("取消", null)
                    .setRequestCode(23)
                    .build()
                    .show();
        }
    }
}
