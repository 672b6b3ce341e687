package code.clkj.com.mlxytakeout.activities.comfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comChangePassword.ActChangePassword;
import code.clkj.com.mlxytakeout.activities.comCoupons.ActMyCoupons;
import code.clkj.com.mlxytakeout.activities.comFeedback.ActFeedBack;
import code.clkj.com.mlxytakeout.activities.comLogin.ActLogin;
import code.clkj.com.mlxytakeout.activities.comMessage.ActMessageCenter;
import code.clkj.com.mlxytakeout.activities.comPersonalData.comCollection.ActMyCollection;
import code.clkj.com.mlxytakeout.activities.comPersonalData.comPersonData.ActPersonalData;
import code.clkj.com.mlxytakeout.activities.comSettings.ActSettingActivity;
import code.clkj.com.mlxytakeout.activities.comShippingAddress.ActManagementShippingAddress;
import code.clkj.com.mlxytakeout.activities.comfragment.comInvitationPolite.ActInvitationPolite;
import code.clkj.com.mlxytakeout.config.BaseUriConfig;
import code.clkj.com.mlxytakeout.config.Constance;
import code.clkj.com.mlxytakeout.utils.NullUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempFragment.TempFragment;

import com.lf.tempcore.tempUtil.QuickClickUtils;
import com.lf.tempcore.tempUtil.statusUtil.StatusBarCompat2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * The "mine" page shows the login state, avatar and unread message badge. Each entry opens a
 * screen, and most entries send a logged-out user to ActLogin instead.
 */
public class MineFragment extends TempFragment {
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.frag_mine_login_text)
    TextView frag_mine_login_text;
    @Bind(R.id.frag_mine_head)
    SimpleDraweeView frag_mine_head;
    @Bind(R.id.farg_mine_envelope)
    ImageView farg_mine_envelope;
    @Bind(R.id.frag_mine_num)
    TextView frag_mine_num;

    /**
     * Kept in a field so the backdrop click listener can dismiss the same popup instance.
     */
    PopupWindow popupWindow;
    //分享的链接
    String url = "http://takeout.example:8081/app/public/user/spread.do?museId=" + TempLoginConfig.sf_getSueid();
    String inmage = "http://img.zcool.cn/community/0142135541fe180000019ae9b8cf86.jpg@1280w_1l_2o_100sh.png";
    UMImage mImage;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        //修改状态栏
        StatusBarCompat2.setStatusBarColor(getActivity(), (LinearLayout) view.findViewById(R.id.top_LinearLayout), Color.parseColor("#00000000"));
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void bundleValues() {
    }

    @Override
    protected void setListeners() {
    }

    /**
     * These ids must match the ones wired in MineFragment$$ViewBinder. A new id also needs its own
     * case in the switch below, or the default branch ignores it.
     */
    @OnClick({R.id.frag_mine_login_text, R.id.frag_mine_head, R.id.frag_mine_coupons, R.id.frag_mine_share, R.id.frag_mine_shipping_address
            , R.id.frag_mine_my_collection, R.id.frag_mine_setting, R.id.frag_mine_change_password, R.id.frag_mine_feedback, R.id.farg_mine_envelope})
    @Override
    protected void OnViewClicked(View view) {
        // The whole switch is skipped when checkClick flags the tap, so a guarded tap starts no
        // activity at all.
        if (!QuickClickUtils.checkClick()) {
            switch (view.getId()) {
                // Every case except settings and the login text has the same shape: open the
                // target screen if logged in, otherwise open ActLogin.
                case R.id.farg_mine_envelope:
                    if (TempLoginConfig.sf_getLoginState()) {
                        startActivity(new Intent(getActivity(), ActMessageCenter.class));
                    } else {
                        startActivity(new Intent(getActivity(), ActLogin.class));
                    }
                    break;
                case R.id.frag_mine_head:
                    if (TempLoginConfig.sf_getLoginState()) {
                        startActivity(new Intent(getActivity(), ActPersonalData.class));
                    } else {
                        startActivity(new Intent(getActivity(), ActLogin.class));
                    }
                    break;
                // When already logged in, tapping the name does nothing.
                case R.id.frag_mine_login_text:
                    if (!TempLoginConfig.sf_getLoginState()) {
                        startActivity(new Intent(getActivity(), ActLogin.class));
                    }
                    break;
                case R.id.frag_mine_my_collection:
                    if (TempLoginConfig.sf_getLoginState()) {
                        startActivity(new Intent(getActivity(), ActMyCollection.class));
                    } else {
                        startActivity(new Intent(getActivity(), ActLogin.class));
                    }
                    break;
                case R.id.frag_mine_shipping_address:
                    if (TempLoginConfig.sf_getLoginState()) {
                        startActivity(new Intent(getActivity(), ActManagementShippingAddress.class));
                    } else {
                        startActivity(new Intent(getActivity(), ActLogin.class));
                    }
                    break;
                case R.id.frag_mine_change_password:
                    if (TempLoginConfig.sf_getLoginState()) {
                        startActivity(new Intent(getActivity(), ActChangePassword.class));
                    } else {
                        startActivity(new Intent(getActivity(), ActLogin.class));
                    }
                    break;

                case R.id.frag_mine_feedback:
                    if (TempLoginConfig.sf_getLoginState()) {
                        startActivity(new Intent(getActivity(), ActFeedBack.class));
                    } else {
                        startActivity(new Intent(getActivity(), ActLogin.class));
                    }
                    break;

                case R.id.frag_mine_share:
                    if (TempLoginConfig.sf_getLoginState()) {
                        startActivity(new Intent(getActivity(), ActInvitationPolite.class));
                    } else {
                        startActivity(new Intent(getActivity(), ActLogin.class));
                    }
                    break;
                case R.id.frag_mine_coupons:
                    if (TempLoginConfig.sf_getLoginState()) {
                        startActivity(new Intent(getActivity(), ActMyCoupons.class));
                    } else {
                        startActivity(new Intent(getActivity(), ActLogin.class));
                    }
                    break;
                // Settings is the only entry that opens without a login check.
                case R.id.frag_mine_setting:
                    startActivity(new Intent(getActivity(), ActSettingActivity.class));
                    break;
                default:
                    break;
            }
        }
    }

    /*
    * 放回时刷新UI
    *
    *
    * */
    @Override
    public void onResume() {
        super.onResume();
        // Login data is re-read on every resume, so changes made in the login or profile screens
        // show up on return.
        if (TempLoginConfig.sf_getLoginState()) {

            frag_mine_head.setImageURI(BaseUriConfig.makeImageUrl(TempLoginConfig.sf_getLoginImage()));
            String nickName = TempLoginConfig.sf_getNickName();
            String trueName = TempLoginConfig.sf_getTrueName();
            // The real name wins. The nickname is shown only when the real name is empty.
            frag_mine_login_text.setText(NullUtils.isEmpty(trueName) ? nickName : trueName);

        } else {
            // This keeps the previous user's avatar from staying on screen after logout.
            frag_mine_head.setImageURI("");
            frag_mine_login_text.setText(getString(R.string.Please_click_on_the_login));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The badge shows only when logged in and the count is neither empty nor "0". Any count of
        // three or more characters shows as "99+": for example "100" becomes "99+" and "42" stays
        // "42".
        if (NullUtils.isNotEmpty(Constance.messNum) && !Constance.messNum.equals("0") && TempLoginConfig.sf_getLoginState()) {
            frag_mine_num.setText(Constance.messNum.length() > 2 ? "99+" : Constance.messNum);
            frag_mine_num.setVisibility(View.VISIBLE);
        } else {
            frag_mine_num.setVisibility(View.GONE);
        }
    }

    /*
    * 设置未读数量
    */
    public void intNumber(String nu) {
        // This applies the same badge rule as onHiddenChanged, and the count comes from
        // Constance.messNum.
        if (NullUtils.isNotEmpty(Constance.messNum) && !Constance.messNum.equals("0") && TempLoginConfig.sf_getLoginState()) {
            frag_mine_num.setText(Constance.messNum.length() > 2 ? "99+" : Constance.messNum);
            frag_mine_num.setVisibility(View.VISIBLE);
        } else {
            frag_mine_num.setVisibility(View.GONE);
        }
    }
    /**
     * Every callback is empty, so share success, failure and cancel all leave the screen
     * unchanged.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
    /*
*    展示一个pop
* */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.share_popup_layout, null);
        // The popup covers the whole window. Focusable and outside-touchable let it receive back
        // presses and touches outside its content.
        popupWindow = new PopupWindow();

        popupWindow.setContentView(contentView);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(null);

        View view = contentView.findViewById(R.id.share_view);
        popupWindow.showAtLocation(view,
                Gravity.TOP, 0, 0);

        // Tapping the share_view backdrop closes the popup. The null and isShowing checks mean a
        // second tap does nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!QuickClickUtils.checkClick()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();

                    }
                }

            }
        });
        LinearLayout popup_weiChat_layout = (LinearLayout) contentView.findViewById(R.id.popup_weiChat_layout);
        LinearLayout popup_WhatsAPP_layout = (LinearLayout) contentView.findViewById(R.id.popup_WhatsAPP_layout);
        LinearLayout popup_FaceBook_layout = (LinearLayout) contentView.findViewById(R.id.popup_FaceBook_layout);
        LinearLayout popup_Instagram_layout = (LinearLayout) contentView.findViewById(R.id.popup_Instagram_layout);
        LinearLayout copy_link_layout = (LinearLayout) contentView.findViewById(R.id.copy_link_layout);
        popup_weiChat_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!QuickClickUtils.checkClick()) {
                    // The WeChat share sends a web card for url with a remote thumbnail image plus
                    // a long text.
                    UMWeb web = new UMWeb(url);
                    UMImage imageurl = new UMImage(getActivity(), inmage);
                    web.setTitle("foodmama");//标题
                    web.setThumb(imageurl);  //缩略图
                    web.setDescription("foodmama");//描述
                    new ShareAction(getActivity())
                            .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                            .setCallback(shareListener)//回调监听器
                            .withText("\u997f\u4e86\u5417\uff1f\u653e\u5fc3\u6709\u6211FOODMAMA\uff01\n\" +\n                        \"\\n\" +\n                        \"\u76ee\u524dFoodmama\u5df2\u7ecf50++\u5546\u5bb6\u4e0a\u7ebf\uff08\u9646\u7eed\u589e\u52a0\u4e2d\uff09\\n\" +\n                        \"\u94fa\u956c\u4f6c\uff0cWAWA chicken \uff0c\u7cd6\u671d\uff0c24\u5c0f\u65f6\u677f\u9762\uff0c\u963f\u5b37\u5364\u8089\u996d\uff0c\u521b\u53d1\u9c7c\u5934\u7c73\u7c89\uff0c\u9f99\u56ed\u963f\u660e\u4e09\u697c\u7c73\u7c89\uff0c\u91d1\u9f99\u9c7c\u5496\u55b1\u9c7c\u5934\uff0c\u9ed1\u4e38\uff0cU Desserts \uff0c\u9ed1\u53f0\u5ba2\uff0c\u987a\u53d1\u8089\u9aa8\u8336\uff0c\u4e9a\u6a19\u4e91\u987f\u9762 \uff0cMr Roti \u7b49\u7b49\u3002\u3002\u3002\\n\" +\n                        \"\\n\" +\n                        \"\u76ee\u524dFOODMAMA\u6b63\u8981\u6269\u5927\u670d\u52a1\u8303\u56f4\u5230\\n\" +\n                        \"Tampoi, bukit indah \u548c Skudai\u533a\uff0c\\n\" +\n                        \"\u6709\u5174\u8da3\u5bf9\u63a5\u7684\u5546\u5bb6\u53ef\u4ee5inbox\u6211\u4eec\u3002\\n\" +\n                        \"\\n\" +\n                        \"ANDROID\u4e0b\u8f7d >> https://download.example/android \\n\" +\n                        \"\\n\" +\n                        \" <<\\n\" +\n                        \"IOS\u4e0b\u8f7d >> https://download.example/ios \\n\" +\n                        \"\\n\" +\n                        \" <<\\n\" +\n                        \"\\n\" +\n                        \"\u4f7f\u7528\u8d34\u58eb\uff1a\\n\" +\n                        \"APP\u6240\u770b\u5230\u7684\u5546\u5bb6\u90fd\u662f\u5b9a\u4f4d\u4f4d\u7f6e\u65b9\u570625\u516c\u91cc\u5185\u7684\u5546\u5bb6\uff0c\u6211\u4eec\u7684\u670d\u52a1\u8303\u56f4\u662f\u5546\u5bb6\u5230\u6536\u8d27\u5730\u574015\u516c\u91cc\u7684\u8def\u7a0b\uff0c\uff0c\u795d\u60a8\u4f7f\u7528\u6109\u5feb\uff01")
                            .withMedia(web)//分享内容
                            .share();
                }


            }
        });
        popup_WhatsAPP_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!QuickClickUtils.checkClick()) {
                    // WhatsApp receives only the link, sent as plain text.
                    new ShareAction(getActivity()).withText(url)
                            .setPlatform(SHARE_MEDIA.WHATSAPP)
                            .setCallback(shareListener).share();
                }
            }
        });
        popup_FaceBook_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!QuickClickUtils.checkClick()) {
                    // The Facebook card uses the same url with mImage as its thumbnail.
                    UMWeb web = new UMWeb(url);
                    web.setTitle("foodmama");//标题
                    web.setThumb(mImage);  //缩略图
                    web.setDescription("foodmama");//描述
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.FACEBOOK).setCallback(shareListener).withText("foodmama").withMedia(web).share();
                }

            }
        });
        popup_Instagram_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Instagram receives only the launcher icon image, with no link or text.
                UMImage image = new UMImage(getActivity(), R.mipmap.ic_launcher);
                new ShareAction(getActivity()).withMedia(image).setPlatform(SHARE_MEDIA.INSTAGRAM).setCallback(shareListener).share();
            }
        });


        copy_link_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!QuickClickUtils.checkClick()) {
                    // Copies url to the clipboard as plain text and confirms with a short toast.
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(url);
                    Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
