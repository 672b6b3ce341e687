/*
 * Shows an invitation screen with a banner image, two counts fetched from the server, and a
 * full-screen share panel. The panel opens from either the bottom button or the toolbar menu icon.
 * setListeners starts two remote requests, and their successful responses fill number_share and
 * number_youhui. onResume picks the banner again each time the screen returns to the front.
 * showPopupWindow inflates the panel and wires five entries: four pass a link, text or image to a
 * ShareAction that uses one shared listener, and the fifth copies the invitation link to the
 * clipboard.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comInvitationPolite;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.base.BaseActvity;
import code.clkj.com.mlxytakeout.response.ResponseCouponCount;
import code.clkj.com.mlxytakeout.response.ResponseinviterCount;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempUtil.QuickClickUtils;
import com.rey.material.widget.TextView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ActInvitationPolite extends BaseActvity {

    /**
     * The generated binder assigns these fields, so they must stay non-private. The bottom button
     * uses the material TextView, while the two count labels are platform TextViews.
     */
    @Bind(R.id.act_add_bank_bottom)
    TextView act_add_bank_bottom;
    @Bind(R.id.number_share)
    android.widget.TextView number_share;
    @Bind(R.id.number_youhui)
    android.widget.TextView number_youhui;
    /**
     * Holds the identity value read in onResume. It starts as an empty string rather than null.
     */
    String luang="";
    @Bind(R.id.re)
    LinearLayout re;
    @Bind(R.id.re_youhui)
    LinearLayout re_youhui;
    UMImage mImage;
    @Bind(R.id.image)
    ImageView image;
    /**
     * The field initializer runs once per activity instance, so the user id and identity value are
     * fixed when the screen is created. This link is shared in the web cards and copied to the
     * clipboard.
     */
    String url = "http://app-server.example:8081/app/public/user/spread.do?museId="+ TempLoginConfig.sf_getSueid()+"&header="+TempRemoteApiFactory.buildUserIdentify();

    /**
     * Built the same way as url, but used only as plain text appended to the WhatsApp message.
     */
    String whatsAppUrl = "http://app-server.example:8081/app/public/user/spread.do?museId="+ TempLoginConfig.sf_getSueid()+"&header="+TempRemoteApiFactory.buildUserIdentify();
    /**
     * Remote thumbnail address used for the WeChat and Facebook web cards.
     */
    String inmage ="http://img.zcool.cn/community/0142135541fe180000019ae9b8cf86.jpg@1280w_1l_2o_100sh.png";


    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_polite_bank);

    }

    @Override
    protected void findViews() {

    }

    /**
     * No listeners are set here, because the bottom button is wired by the binder. This hook is
     * used to start loading the two counts.
     */
    @Override
    protected void setListeners() {
        inda();
    }

    @Override
    protected void bindValues() {

    }


    @Override
    protected void onResume() {
        super.onResume();
         // Read again on every resume, so the banner follows the current value. "1" selects
         // banner, and any other value selects banner_en.
         luang = TempRemoteApiFactory.buildUserIdentify();
        if (luang.equals("1")) {
            image.setImageResource(R.mipmap.banner);
        }else {
            image.setImageResource(R.mipmap.banner_en);
        }
    }

    /**
     * Reached through the binder's debounced listener. Only the bottom button's id opens the
     * panel, and any other id falls through and does nothing.
     */
    @Override
    @OnClick(R.id.act_add_bank_bottom)
    protected void OnViewClicked(View view) {
        switch (view.getId()){
            case R.id.act_add_bank_bottom:
                showPopupWindow();
                break;
            default:
                break;
        }
    }

    @Override
    public void setToolbar(Toolbar toolbarTop) {
        // Sets the title, reveals the menu icon, and makes it open the same share panel as the
        // bottom button.
        android.widget.TextView toolbar_title = (android.widget.TextView) toolbarTop.findViewById(R.id.toolbar_title);
        toolbar_title.setText(getString(R.string.polite));
        final ImageView toolbar_menu = (ImageView) toolbarTop.findViewById(R.id.toolbar_menu);
        toolbar_menu.setVisibility(View.VISIBLE);
        toolbar_menu.setImageResource(R.mipmap.share_polite);
        toolbarTop.setFitsSystemWindows(true);
        toolbar_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
    }

    /**
     * Holds the most recently created panel so the backdrop click can dismiss it. Each
     * showPopupWindow call replaces this reference with a new window.
     */
    PopupWindow popupWindow;

    private void showPopupWindow() {
        // The view is inflated with a null parent because the PopupWindow, not an existing
        // hierarchy, becomes its container.
        View view = LayoutInflater.from(this)
                .inflate(R.layout.share_popup_layout, null);
        popupWindow = new PopupWindow();
        popupWindow.setContentView(view);
        // MATCH_PARENT on both axes makes the panel cover the whole window. Focusable with outside
        // touch enabled lets touches outside it close it.
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(null);
        View share_view = view.findViewById(R.id.share_view);
        // The panel is anchored to the decor view at the top with zero offset, so it starts at the
        // window's top-left corner.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
        share_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When QuickClickUtils.checkClick() returns true, the tap is ignored. The same
                // guard starts every handler below except the Instagram one.
                if (QuickClickUtils.checkClick()) {
                    return;
                }
                // The null and isShowing checks make a second tap during dismissal a no-op.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        LinearLayout popup_weiChat_layout = (LinearLayout) view.findViewById(R.id.popup_weiChat_layout);
        LinearLayout popup_WhatsAPP_layout = (LinearLayout) view.findViewById(R.id.popup_WhatsAPP_layout);
        LinearLayout popup_FaceBook_layout = (LinearLayout) view.findViewById(R.id.popup_FaceBook_layout);
        LinearLayout popup_Instagram_layout = (LinearLayout) view.findViewById(R.id.popup_Instagram_layout);
        LinearLayout copy_link_layout= (LinearLayout) view.findViewById(R.id.copy_link_layout);
        // WeChat gets a web card built from url, with a fixed title and description and a
        // thumbnail loaded from inmage. The long fixed promotional text is passed alongside it.
        popup_weiChat_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QuickClickUtils.checkClick()){
                    return;
                }
                 UMWeb web = new UMWeb(url);
                 UMImage imageurl = new UMImage(ActInvitationPolite.this, inmage);
                 web.setTitle("tastydash");
                 web.setThumb(imageurl);
                 web.setDescription("tastydash");
                 new ShareAction(ActInvitationPolite.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener)
                         .withText("饿了吗？放心有我TASTYDASH！\n" +
                                 "\n" +
                                 "目前Tastydash已经50++商家上线（陆续增加中）\n" +
                                 "商家甲，商家乙，商家丙 等等。。。\n" +
                                 "\n" +
                                 "目前TASTYDASH正要扩大服务范围到\n" +
                                 "Tampoi, bukit indah 和 Skudai区，\n" +
                                 "有兴趣对接的商家可以inbox我们。\n" +
                                 "\n" +
                                 "ANDROID下载 >> https://goo.gl/zJNQhy \n" +
                                 "\n" +
                                 " <<\n" +
                                 "IOS下载 >> https://goo.gl/AebMrY \n" +
                                 "\n" +
                                 " <<\n" +
                                 "\n" +
                                 "使用贴士：\n" +
                                 "APP所看到的商家都是定位位置方圆25公里内的商家，我们的服务范围是商家到收货地址15公里的路程，，祝您使用愉快！")
                         .withMedia(web)
                         .share();


            }
        });
        // WhatsApp gets text only, a fixed prefix followed by whatsAppUrl, with no media attached.
        popup_WhatsAPP_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QuickClickUtils.checkClick()){
                    return;
                }
                new ShareAction(ActInvitationPolite.this)
                        .withText("When Your Hungry Just Call Mama\n>>>>邀请网址>>>>\n"+whatsAppUrl)
                        .setPlatform(SHARE_MEDIA.WHATSAPP)
                        .setCallback(shareListener)
                        .share();
            }
        });
        // Facebook uses the same card fields and the same promotional text as the WeChat entry,
        // with only the platform changed.
        popup_FaceBook_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QuickClickUtils.checkClick()){
                    return;
                }
                UMWeb web = new UMWeb(url);
                web.setTitle("tastydash");
                web.setThumb(new UMImage(ActInvitationPolite.this, inmage));
                web.setDescription("tastydash");
                new ShareAction(ActInvitationPolite.this).setPlatform(SHARE_MEDIA.FACEBOOK).setCallback(shareListener)
                .withText("饿了吗？放心有我TASTYDASH！\n" +
                        "\n" +
                        "目前Tastydash已经50++商家上线（陆续增加中）\n" +
                        "商家甲，商家乙，商家丙 等等。。。\n" +
                        "\n" +
                        "目前TASTYDASH正要扩大服务范围到\n" +
                        "Tampoi, bukit indah 和 Skudai区，\n" +
                        "有兴趣对接的商家可以inbox我们。\n" +
                        "\n" +
                        "ANDROID下载 >> https://goo.gl/zJNQhy \n" +
                        "\n" +
                        " <<\n" +
                        "IOS下载 >> https://goo.gl/AebMrY \n" +
                        "\n" +
                        " <<\n" +
                        "\n" +
                        "使用贴士：\n" +
                        "APP所看到的商家都是定位位置方圆25公里内的商家，我们的服务范围是商家到收货地址15公里的路程，，祝您使用愉快！")
                 .withMedia(web)
                 .share();
            }
        });
        // Instagram gets only the bundled foodmamall drawable as an image, with no text or link.
        popup_Instagram_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMImage imageurl = new UMImage(ActInvitationPolite.this, R.drawable.foodmamall);
                new ShareAction(ActInvitationPolite.this)
                        .withMedia(imageurl)
                        .setPlatform(SHARE_MEDIA.INSTAGRAM)
                        .setCallback(shareListener)
                        .share();
            }
        });
        copy_link_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QuickClickUtils.checkClick()){
                    return;
                }
                // Uses the older android.text.ClipboardManager, whose setText replaces the
                // clipboard contents with url. A short toast then confirms the copy.
                ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                mClipboardManager.setText(url);
                Toast.makeText(ActInvitationPolite.this,"复制成功",Toast.LENGTH_SHORT).show();

            }
        });

    }


    /**
     * All four callbacks are empty, so starting, succeeding, failing or cancelling a share gives
     * the user no feedback from this screen.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
    /**
     * Fires two independent asynchronous requests keyed by the logged-in user id, one for the
     * inviter count and one for the coupon count. Each writes only its own label, so their replies
     * can arrive in either order.
     */
    private void inda() {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .inviterCount(TempLoginConfig.sf_getSueid()),new TempRemoteApiFactory.OnCallBack<ResponseinviterCount>() {
            @Override
            public void onSucceed(ResponseinviterCount data) {
                // The whole response is logged as JSON. Only flag 1 copies getMsg into
                // number_share; any other flag leaves the label's existing text unchanged.
                Log.i("currentOrderDetails", "onSucceed: " + new Gson().toJson(data));
                if (data.getFlag() == 1) {
                    number_share.setText(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request is only logged, and the label keeps whatever text it already
                // had.
                Log.i("currentOrderDetails", e.toString());
            }
        });
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .couponCount(TempLoginConfig.sf_getSueid()),new TempRemoteApiFactory.OnCallBack<ResponseCouponCount>() {
            @Override
            public void onSucceed(ResponseCouponCount data) {
                // Mirrors the inviter request: only flag 1 writes getMsg into number_youhui.
                Log.i("currentOrderDetails", "onSucceed: " + new Gson().toJson(data));
                if (data.getFlag() == 1) {
                    number_youhui.setText(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The coupon label is likewise left untouched when this request fails.
                Log.i("currentOrderDetails", e.toString());
            }
        });


    }
}
