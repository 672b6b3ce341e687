/*
 * Shows one shop's page: a header with image, name, price and delivery summary, open/closed label
 * and favorite icon, plus three tabs (goods, comments, details) whose fragments take turns in one
 * container. The shop id comes in as an intent extra written by startActivityIntent. findViews
 * reads it along with the saved location and builds the fragments. setListeners then creates the
 * presenter and asks it for the shop, so findViews has to run first. The presenter calls back
 * byIdQueryShopSuccess to fill the header and addCollectionSuccess to flip the favorite state, and
 * the share button opens a popup of share targets.
 */
package code.clkj.com.mlxytakeout.activities.comShopDetails.comDetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comLogin.ActLogin;
import code.clkj.com.mlxytakeout.activities.comShopDetails.comSearch.ActSearchGoods;
import code.clkj.com.mlxytakeout.activities.comfragment.ShopDetailsDetailFragment;
import code.clkj.com.mlxytakeout.activities.comfragment.comShopDetailGoods.ShopDetailGoodsFragment;
import code.clkj.com.mlxytakeout.activities.comfragment.comShopDetailsComments.ShopDetailsCommentsFragment;
import code.clkj.com.mlxytakeout.config.BaseUriConfig;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.response.ResponseByIdQueryShop;
import code.clkj.com.mlxytakeout.response.TempResp;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempUtil.QuickClickUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Implements the view interface so the presenter can push shop data, errors and progress state
 * back to this screen.
 */
public class ActShopDetails extends TempActivity implements ViewActShopDetailsI {
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;

    @Bind(R.id.act_shop_detail_icon)
    SimpleDraweeView act_shop_detail_icon;
    @Bind(R.id.act_shop_detail_pp)
    TextView act_shop_detail_pp;
    @Bind(R.id.act_shop_detail_title)
    TextView act_shop_detail_title;
    @Bind(R.id.act_shop_detail_content)
    TextView act_shop_detail_content;
    @Bind(R.id.act_shop_detail_gd)
    TextView act_shop_detail_gd;

    @Bind(R.id.frag_take_out_recommended_brand_ydy)
    TextView frag_take_out_recommended_brand_ydy;

    @Bind(R.id.act_shop_details_peach)
    ImageView act_shop_details_peach;

    /**
     * 初始化3个fragment需要的数据
     */
    private String shopId;

    /**
     * Rebuilt on every showPopupWindow call, and the overlay's click listener reads this field to
     * dismiss the current popup.
     */
    private PopupWindow popupWindow;

    /**
     * The same three instances are also kept in mFragments, in goods, comments, details order,
     * which is the index order setIndexSelected uses.
     */
    ShopDetailGoodsFragment shopDetailGoodsFragment;
    ShopDetailsCommentsFragment shopDetailsCommentsFragment;
    ShopDetailsDetailFragment shopDetailsDetailFragment;

    @Bind(R.id.act_shop_details_goods)
    RadioButton act_shop_details_goods;
    @Bind(R.id.act_shop_details_comments)
    RadioButton act_shop_details_comments;
    @Bind(R.id.act_shop_details_detail)
    RadioButton act_shop_details_detail;

    /**
     * 当前索引
     */
    private int mIndex;

    /**
     * 存放碎片的数组
     */
    private Fragment[] mFragments;

    /**
     * 代理层
     */
    private PreActShopDetailsI mPreI;

    /**
     * Stays null until the first successful shop load, and the goods tab ignores clicks while it
     * is null.
     */
    ResponseByIdQueryShop.ResultEntity mEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_shop_details);
    }


    /**
     * 展示界面
     *
     * @param context
     * @param shopId
     */
    public static void startActivityIntent(Context context, String shopId) {
        // The extra key must match the one findViews reads back with getStringExtra.
        Intent intent = new Intent(context, ActShopDetails.class);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    /**
     * Holds the minimum order price parsed from the latest shop response, or whatever
     * string2Double returns for a missing value.
     */
    private double startPrice = 0;

    @Override
    protected void findViews() {
        // Without a saved location both coordinates stay at their default 0, so the request gets
        // "0.0" for each.
        if (TempLoginConfig.getLocationStatus()) {
            String[] locationLatLng = TempLoginConfig.getLocationLatLng();
            mstoLat = TempDataUtils.string2Double(locationLatLng[0]);
            mstoLng = TempDataUtils.string2Double(locationLatLng[1]);
        }
        shopId = getIntent().getStringExtra("shopId");

        // An alpha of 00 makes the toolbar fully transparent.
        toolbar_top.setBackgroundColor(Color.parseColor("#00000000"));
        initFragment();

    }


    /**
     * 营业状态
     */
    public int status = 1;
    /**
     * 经纬度
     */
    private double mstoLat, mstoLng;

    @Override
    protected void setListeners() {
        // The presenter is created here, and onResume only reloads the shop once this field is
        // set.
        mPreI = new PreActShopDetailsImpl(this);
        // Coordinates are turned into strings by concatenation, for example 103.7 becomes "103.7",
        // and longitude is passed before latitude.
        mPreI.byIdQueryShop(shopId, mstoLng + "", mstoLat + "");
    }

    @Override
    protected void bindValues() {

    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        shopDetailGoodsFragment = new ShopDetailGoodsFragment();
        // Only the goods fragment gets the shop id up front. The comments fragment gets it through
        // initData when its tab is tapped, and the details fragment gets the whole entity after
        // the shop loads.
        shopDetailGoodsFragment.shopId = shopId;
        shopDetailsCommentsFragment = new ShopDetailsCommentsFragment();
        shopDetailsDetailFragment = new ShopDetailsDetailFragment();
        mFragments = new Fragment[]{shopDetailGoodsFragment, shopDetailsCommentsFragment, shopDetailsDetailFragment};
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Only the goods fragment is added at start; the other two are added the first time
        // setIndexSelected switches to them.
        ft.add(R.id.content2, shopDetailGoodsFragment).commit();
        // mIndex already starts at 0, so this call runs no transaction and only records the index.
        setIndexSelected(0);
    }

    /**
     * Hides the current fragment and shows the target, adding it first if it is not attached yet.
     * Example: going from 0 to 1 the first time hides goods and adds comments; going back from 1
     * to 0 hides comments and shows goods. Passing the current index commits nothing.
     */
    private void setIndexSelected(int index) {
        if (mIndex != index) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.hide(mFragments[mIndex]);
            if (!mFragments[index].isAdded()) {
                ft.add(R.id.content2, mFragments[index]).show(mFragments[index]);
            } else {
                ft.show(mFragments[index]);
            }
            ft.commit();
        }
        mIndex = index;
    }

    @Override
    @OnClick({R.id.act_shop_details_goods, R.id.act_shop_details_comments, R.id.act_shop_details_detail,
            R.id.act_shop_details_back, R.id.act_shop_details_search, R.id.act_shop_details_share, R.id.act_shop_details_peach})
    protected void OnViewClicked(View v) {
        // Rapid repeat taps are dropped before any branch runs.
        if (QuickClickUtils.checkClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.act_shop_details_peach:
                // 收藏
                if (TempLoginConfig.sf_getLoginState()) {
                    // Sends "2" when the shop is already a favorite and "1" otherwise, together
                    // with the record id from the latest response. Signed-out users are sent to
                    // the login screen.
                    mPreI.addCollection(isColl ? "2" : "1", mcstId, shopId);
                } else {
                    startActivity(new Intent(this, ActLogin.class));
                }

                break;
            case R.id.act_shop_details_goods:
                // The goods tab switches only after shop data has arrived.
                if (NullUtils.isNotNull(mEntity)) {
                    setIndexSelected(0);
                }
                break;
            case R.id.act_shop_details_comments:
                setIndexSelected(1);
                // Comments are reloaded on every tap of this tab, not only on the first.
                shopDetailsCommentsFragment.initData(shopId);
                break;
            case R.id.act_shop_details_detail:
                setIndexSelected(2);
                break;
            case R.id.act_shop_details_back:
                finish();
                break;
            case R.id.act_shop_details_search:
                Intent intent = new Intent(this, ActSearchGoods.class);
                intent.putExtra("shopId", shopId);
                // The search screen gets a boolean that is true only when the business status is
                // 1.
                intent.putExtra("status", status == 1 ? true : false);
                startActivity(intent);
                break;
            case R.id.act_shop_details_share:
                showPopupWindow();
                break;
        }
    }

    /**
     * Used as the thumbnail for the WeChat and Facebook link shares.
     */
    String inmage = "http://img.zcool.cn/community/0142135541fe180000019ae9b8cf86.jpg@1280w_1l_2o_100sh.png";
    /**
     * Built once when the activity object is created, so the user id and identity header are the
     * values at that moment. It is shared to WhatsApp and copied by the copy-link option.
     */
    String url = "http://takeout.example:8081/app/public/user/spread.do?museId=" + TempLoginConfig.sf_getSueid() + "&header=" + TempRemoteApiFactory.buildUserIdentify();


    @Override
    protected void onResume() {
        super.onResume();
        // On later resumes this reloads the shop and calls Act2FragRefreshing; before setListeners
        // has created the presenter, it does neither.
        if (mPreI != null) {
            mPreI.byIdQueryShop(shopId, mstoLng + "", mstoLat + "");
            Act2FragRefreshing();
        }
        // Tab labels are read from resources again on every resume, not only when the activity is
        // created.
        act_shop_details_goods.setText(getString(R.string.Product));
        act_shop_details_comments.setText(getString(R.string.comments));
        act_shop_details_detail.setText(getString(R.string.details));
    }

    UMImage mImage;
    /**
     * One listener serves every share target: a toast on success, error (with the throwable's
     * message) or cancel, and nothing on start.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ActShopDetails.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ActShopDetails.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ActShopDetails.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };


    /**
     * 显示弹出框
     */
    private void showPopupWindow() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.share_popup_layout, null);
        // Fills the whole screen and takes focus, so the back key and outside touches go to the
        // popup.
        popupWindow = new PopupWindow();
        popupWindow.setContentView(inflate);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(null);
        // share_view is the overlay area, and tapping it closes the popup.
        View share_view = inflate.findViewById(R.id.share_view);
        // Anchored to the window's decor view at the top with no offset.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
        share_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QuickClickUtils.checkClick()) {
                    return;
                }
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        //微信
        LinearLayout popup_weiChat_layout = (LinearLayout) inflate.findViewById(R.id.popup_weiChat_layout);
        //WhatsApp
        LinearLayout popup_WhatsAPP_layout = (LinearLayout) inflate.findViewById(R.id.popup_WhatsAPP_layout);
        //Facebook
        LinearLayout popup_FaceBook_layout = (LinearLayout) inflate.findViewById(R.id.popup_FaceBook_layout);
        //Instagram
        LinearLayout popup_Instagram_layout = (LinearLayout) inflate.findViewById(R.id.popup_Instagram_layout);
        //复制链接
        LinearLayout copy_link_layout = (LinearLayout) inflate.findViewById(R.id.copy_link_layout);
        // WeChat and Facebook get the same package: a web link with title, description, thumbnail
        // and a fixed promotional text.
        popup_weiChat_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QuickClickUtils.checkClick()) {
                    return;
                }
                UMWeb web = new UMWeb(url);
                UMImage imageurl = new UMImage(ActShopDetails.this, inmage);
                web.setTitle("demoeats");
                web.setThumb(imageurl);
                web.setDescription("demoeats");
                new ShareAction(ActShopDetails.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).withText("饿了吗？放心有我DEMOEATS！\n\n目前DemoEats已经50++商家上线（陆续增加中）\n示例面馆，样板鸡饭，甜品小屋，Sample Cafe 等等。。。\n\n目前DEMOEATS正要扩大服务范围到\nTampoi, bukit indah 和 Skudai区，\n有兴趣对接的商家可以inbox我们。\n\nANDROID下载 >> https://download.example/android \n\n <<\nIOS下载 >> https://download.example/ios \n\n <<\n\n使用贴士：\nAPP所看到的商家都是定位位置方圆25公里内的商家，我们的服务范围是商家到收货地址15公里的路程，，祝您使用愉快！").withMedia(web).share();
            }
        });
        popup_WhatsAPP_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QuickClickUtils.checkClick()) {
                    return;
                }
                // WhatsApp gets only the link, as plain text.
                new ShareAction(ActShopDetails.this)
                        .withText(url).setPlatform(SHARE_MEDIA.WHATSAPP).setCallback(shareListener).share();
            }
        });
        popup_FaceBook_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QuickClickUtils.checkClick()) {
                    return;
                }
                UMWeb web = new UMWeb(url);
                UMImage imageurl = new UMImage(ActShopDetails.this, inmage);
                web.setTitle("demoeats");
                web.setThumb(imageurl);
                web.setDescription("demoeats");
                new ShareAction(ActShopDetails.this).setPlatform(SHARE_MEDIA.FACEBOOK).setCallback(shareListener).withText("饿了吗？放心有我DEMOEATS！\n\n目前DemoEats已经50++商家上线（陆续增加中）\n示例面馆，样板鸡饭，甜品小屋，Sample Cafe 等等。。。\n\n目前DEMOEATS正要扩大服务范围到\nTampoi, bukit indah 和 Skudai区，\n有兴趣对接的商家可以inbox我们。\n\nANDROID下载 >> https://download.example/android \n\n <<\nIOS下载 >> https://download.example/ios \n\n <<\n\n使用贴士：\nAPP所看到的商家都是定位位置方圆25公里内的商家，我们的服务范围是商家到收货地址15公里的路程，，祝您使用愉快！").withMedia(web).share();
            }
        });
        popup_Instagram_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Instagram gets the launcher icon as an image.
                UMImage imageurl = new UMImage(ActShopDetails.this, R.mipmap.ic_launcher);
                new ShareAction(ActShopDetails.this).withMedia(imageurl).setPlatform(SHARE_MEDIA.INSTAGRAM).setCallback(shareListener).share();
            }
        });
        copy_link_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QuickClickUtils.checkClick()) {
                    return;
                }
                // Uses the android.text ClipboardManager, whose setText replaces the clipboard
                // with the link.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(url);
                Toast.makeText(ActShopDetails.this, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs after isColl has already been flipped. It shows the success layout and filled icon when
     * the shop is now a favorite, and the cancel layout and plain icon otherwise.
     */
    private void showDailog() {
        View v = getLayoutInflater().inflate(R.layout.cancel_collection_dailog_layout, null);
        LinearLayout cancel_collection_layout = (LinearLayout) v.findViewById(R.id.cancel_collection_layout);
        LinearLayout collection_success_layout = (LinearLayout) v.findViewById(R.id.collection_success_layout);
        if (isColl) {
            cancel_collection_layout.setVisibility(View.GONE);
            collection_success_layout.setVisibility(View.VISIBLE);
            act_shop_details_peach.setImageResource(R.mipmap.peach_a);
        } else {
            cancel_collection_layout.setVisibility(View.VISIBLE);
            collection_success_layout.setVisibility(View.GONE);
            act_shop_details_peach.setImageResource(R.mipmap.peach);
        }
        final AlertDialog mDailog = new AlertDialog.Builder(this).setView(v).create();
        mDailog.getWindow().setBackgroundDrawableResource(R.color.color_1);
        mDailog.show();
        // A Handler made here uses the calling thread's looper and closes the dialog 2000 ms after
        // it appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDailog.dismiss();
            }
        }, 2000);

    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        // Dismisses any progress dialog before showing the error message, so the spinner does not
        // stay over the message.
        disPro();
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

    /**
     * Mirrors the favorite state. Each load sets it from the response, and each successful toggle
     * flips it.
     */
    private boolean isColl;
    /**
     * Id of the favorite record. It is read from the shop response, replaced by the result of each
     * toggle call, and sent back on the next toggle.
     */
    private String mcstId;

    @Override
    public void byIdQueryShopSuccess(ResponseByIdQueryShop data) {
        // A status of 1 hides the ydy label. Any other value, for example "0", shows it.
        status = TempDataUtils.string2Int(data.getResult().getMstoBusinessStatus());
        frag_take_out_recommended_brand_ydy.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
        if (TempDataUtils.isCollection(data.getResult().getIsCollection())) {
            act_shop_details_peach.setImageResource(R.mipmap.peach_a);
            isColl = true;
        } else {
            act_shop_details_peach.setImageResource(R.mipmap.peach);
            isColl = false;
        }
        mcstId = data.getResult().getMcstId();
        // The image, name and rolling text change only when the response value is non-empty;
        // otherwise the previous content stays.
        if (NullUtils.isNotEmpty(data.getResult().getMstoImage())) {
            act_shop_detail_icon.setImageURI(BaseUriConfig.makeImageUrl(data.getResult().getMstoImage()));
        }
        if (NullUtils.isNotEmpty(data.getResult().getMstoIsRecommendBrand())) {
            // Only "1" shows the pp label, any other non-empty value hides it, and an empty value
            // leaves it as it was.
            if (data.getResult().getMstoIsRecommendBrand().equals("1")) {
                act_shop_detail_pp.setVisibility(View.VISIBLE);
            } else {
                act_shop_detail_pp.setVisibility(View.GONE);
            }
        }
        if (NullUtils.isNotEmpty(data.getResult().getMstoName())) {
            act_shop_detail_title.setText(data.getResult().getMstoName());
        }
        startPrice = TempDataUtils.string2Double(data.getResult().getMstoStartPrice());
        // Joins four parts with " | ", using "0" for missing values. Example: start price "10", no
        // delivery price and time "30" fill the three format strings with "10", "0" and "30",
        // followed by the displayDistance text plus "m".
        act_shop_detail_content.setText(String.format(getString(R.string.Delivery), TempDataUtils.string2NotNull(data.getResult().getMstoStartPrice(), "0")) + " | " + String.format(getString(R.string.Delivery_charges), TempDataUtils.string2NotNull(data.getResult().getMstoDeliveryPrice(), "0")) + " | " + String.format(getString(R.string.minutes), TempDataUtils.string2NotNull(data.getResult().getDeliveryTime(), "0")) + " | " + TempDataUtils.displayDistance(data.getResult().getDistance(), false) + "m");
        if (NullUtils.isNotEmpty(data.getResult().getMstoRollInfo())) {
            act_shop_detail_gd.setText(data.getResult().getMstoRollInfo());
        }
        // Saved last, which enables the goods tab; the details fragment then gets the same entity.
        mEntity = data.getResult();
        shopDetailsDetailFragment.initData(data.getResult());
    }

    @Override
    public void addCollectionSuccess(TempResp data) {
        // Flipped before showDailog so the dialog and icon reflect the new state, and the returned
        // id replaces mcstId for the next toggle.
        isColl = !isColl;
        mcstId = data.getResult();
        showDailog();
    }
}
