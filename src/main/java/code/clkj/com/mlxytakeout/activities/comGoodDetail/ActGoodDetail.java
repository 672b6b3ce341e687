/*
 * Shows the detail screen for one goods item: its name, price and image, selectable specs, the
 * first batch of customer comments, and a bottom bar with the cart total that also checks each
 * shop's minimum order. findViews reads the intent extras and builds both lists. setListeners
 * creates the presenter and starts the detail, cart and comment queries, whose results return
 * through the ViewActGoodDetailI callbacks. Every cart change goes through the presenter, and its
 * success callback re-queries both the goods detail and the cart list. This re-reads num,
 * totalPrice, totalNum and cartData from the server after each change. The cart popup opens only
 * when a cart-list response arrives while isShowCart is set, and a separate share popup sends a
 * link or image through the social share library or copies the link.
 */
package code.clkj.com.mlxytakeout.activities.comGoodDetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comFirmOrder.ActFirmOrder;
import code.clkj.com.mlxytakeout.base.BaseActvity;
import code.clkj.com.mlxytakeout.config.BaseUriConfig;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.response.ResponseCartList;
import code.clkj.com.mlxytakeout.response.ResponseQueryGoodsCommentList;
import code.clkj.com.mlxytakeout.response.ResponseQueryGoodsDetails;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;
import code.clkj.com.mlxytakeout.views.AutoLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempRecyclerView.TempRVDividerDecoration;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lf.tempcore.tempUtil.QuickClickUtils;
import com.rey.material.widget.ImageButton;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ContextUtil;

public class ActGoodDetail extends BaseActvity implements ViewActGoodDetailI {
    @Bind(R.id.act_good_detail_img)
    SimpleDraweeView act_good_detail_img;
    @Bind(R.id.act_good_detail_name)
    TextView act_good_detail_name;
    @Bind(R.id.act_good_detail_price)
    TextView act_good_detail_price;
    @Bind(R.id.act_good_detail_rcv)
    RecyclerView act_good_detail_rcv;
    private ListBaseAdapter<ResponseQueryGoodsCommentList.ResultEntity.DataEntity> mCommentAdapter;
    @Bind(R.id.frag_shop_detail_goods_worse)
    TextView frag_shop_detail_goods_worse;
    /**
     * Popup copy of the "still short" label, found in showPopupWindowCart from the cart popup
     * layout; it stays null until the cart popup has been shown once, so it is only passed to
     * changedisplayView while popupWindow1 is showing.
     */
    TextView detail_goods_worse;
    @Bind(R.id.frag_shop_detail_goods_settle_accounts)
    TextView frag_shop_detail_goods_settle_accounts;
    /**
     * Settle button inside the cart popup; like detail_goods_worse it is reassigned every time
     * showPopupWindowCart runs.
     */
    TextView detail_goods_settle_accounts;
    @Bind(R.id.frag_shop_detail_goods_shopping_cart_image_num)
    TextView frag_shop_detail_goods_shopping_cart_image_num;
    /**
     * Item-count label inside the cart popup, filled from totalNum by changedisplayView.
     */
    TextView cart_image_num;
    @Bind(R.id.frag_shop_detail_goods_settle_price)
    TextView frag_shop_detail_goods_settle_price;
    /**
     * Total-price label inside the cart popup, filled with "RM" plus totalPrice by
     * changedisplayView.
     */
    TextView cart_price;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.frag_shop_detail_goods_shopping_cart)
    FrameLayout frag_shop_detail_goods_shopping_cart;
    @Bind(R.id.shopping_cart_popup_recycler_num2)
    TextView shopping_cart_popup_recycler_num2;
    @Bind(R.id.shopping_cart_popup_recycler_reduce2)
    ImageView shopping_cart_popup_recycler_reduce2;
    @Bind(R.id.shopping_cart_popup_recycler_add2)
    ImageView shopping_cart_popup_recycler_add2;
    @Bind(R.id.act_good_detail_spec_rcv)
    RecyclerView act_good_detail_spec_rcv;
    /**
     * Id of the goods shown, read from the "goodId" extra and sent with every detail, comment and
     * addCart request.
     */
    private String goodId;
    private PreActGoodDetailI mPreI;
    /**
     * Cart line id returned by the detail query; the bottom-bar reduce button sends the new count
     * against this id rather than against goodId.
     */
    private String mcdeId;
    /**
     * Quantity of this goods in the cart as shown on the bottom bar; the add button raises it
     * locally before the request, and each detail response overwrites it with the server's
     * goodCount.
     */
    private int num = 0;
    /**
     * popupWindow holds the share sheet and popupWindow1 holds the cart sheet; they are created
     * and shown independently.
     */
    PopupWindow popupWindow, popupWindow1;                      // 弹出层
    private ListBaseAdapter<ResponseCartList.ResultEntity.CartListEntity> mCartListAdapter;  // 适配器
    /**
     * Last cart-list response; changedisplayView reads its shop entries, and showPopupWindowCart
     * fills its list from it.
     */
    ResponseCartList cartData; //当前列表的数据
    private String startPrice;
    /**
     * Read from the "status" extra with a default of true; when false, add, reduce and settle each
     * show the gdpydy message instead of acting.
     */
    private boolean status = true;
    /**
     * One-shot flag set by the cart button; the next cartListSuccess clears it and either opens
     * the cart popup or reports an empty cart.
     */
    private boolean isShowCart;
    /**
     * Total price string from the cart response, forced to "0" when the cart is empty; settle is
     * refused while it is empty or exactly "0".
     */
    private String totalPrice;// 总价
    /**
     * Number of shop groups in the cart (the size of the cart list), not the number of items; "0"
     * when empty.
     */
    private String totalNum;// 总数
    ListBaseAdapter<ResponseQueryGoodsDetails.ResultEntity.SpecifyConnsEntity> mSpecifyAdapter;
    /**
     * Index of the highlighted spec, starting at 0; the add button sends the mgspId at this index,
     * so it must stay below the spec list size.
     */
    private int selectSpecifyPosition = 0;

    /**
     * 设置toolbar
     */
    @Override
    public void setToolbar(Toolbar toolbarTop) {
        // Makes the toolbar transparent with a white back icon, an empty title and a visible share
        // icon; clicks on that icon go to OnViewClicked under R.id.toolbar_menu.
        toolbarTop.setBackgroundColor(ActivityCompat.getColor(this, R.color.temp_transparent));
        ImageButton toolbar_back = (ImageButton) toolbarTop.findViewById(R.id.toolbar_back);
        toolbar_back.setColorFilter(Color.argb(255, 255, 255, 255));
        TextView toolbar_title = (TextView) toolbarTop.findViewById(R.id.toolbar_title);
        toolbar_title.setText("");
        ImageView toolbar_menu = (ImageView) toolbarTop.findViewById(R.id.toolbar_menu);
        toolbar_menu.setVisibility(View.VISIBLE);
        toolbar_menu.setImageResource(R.mipmap.share);
    }


    /**
     * 设置layout 注意：必须先让layout就绪，接着才能根据id再找到其成员变量
     */
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_good_detail);
    }

    /**
     * Opens this screen; the three extra keys must match the ones read in findViews.
     */
    public static void startActivityIntent(Context context, String goodId, String startPrice, boolean status) {
        Intent mIntent = new Intent(context, ActGoodDetail.class);
        mIntent.putExtra("goodId", goodId);
        mIntent.putExtra("startPrice", startPrice);
        mIntent.putExtra("status", status);
        context.startActivity(mIntent);
    }

    @Override
    protected void findViews() {
        // Reads the launch extras; a missing "status" extra counts as true, so the item can be
        // added.
        goodId = getIntent().getStringExtra("goodId");
        startPrice = getIntent().getStringExtra("startPrice");
        status = getIntent().getBooleanExtra("status", true);
        // Shows 0 until the detail response supplies the real cart count.
        shopping_cart_popup_recycler_num2.setText("" + num);
        // Both adapters are created here, because the query callbacks call setDataList on them and
        // would fail if they were still null.
        initRcv(act_good_detail_rcv);
        initRcvSpec(act_good_detail_spec_rcv);
    }

    /**
     * Sets up the spec chips using AutoLayoutManager, with nested scrolling off so the chips
     * scroll with the page.
     */
    private void initRcvSpec(RecyclerView lv) {
        lv.setNestedScrollingEnabled(false);
        lv.setLayoutManager(new AutoLayoutManager());
        mSpecifyAdapter = new ListBaseAdapter<ResponseQueryGoodsDetails.ResultEntity.SpecifyConnsEntity>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.item_act_good_detail_spec;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                holder.setText(R.id.item_act_good_detail_spec_text, mSpecifyAdapter.getDataList().get(position).getMgspName());
                // The chip at selectSpecifyPosition gets the size_2 background and every other
                // chip gets size_1, so exactly one chip is highlighted whenever the list is
                // non-empty.
                if (ActGoodDetail.this.selectSpecifyPosition == position) {
                    holder.getView(R.id.item_act_good_detail_spec_text).setBackgroundResource(R.drawable.shap_act_good_detail_size_2);
                } else {
                    holder.getView(R.id.item_act_good_detail_spec_text).setBackgroundResource(R.drawable.shap_act_good_detail_size_1);
                }
            }
        };
        lv.setAdapter(mSpecifyAdapter);
        mSpecifyAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<ResponseQueryGoodsDetails.ResultEntity.SpecifyConnsEntity>() {
            @Override
            public void OnItemClick(View itemView, int position, ResponseQueryGoodsDetails.ResultEntity.SpecifyConnsEntity data) {
                // Stores the tapped index and rebinds the whole list; a full refresh is needed so
                // the previously selected chip also loses its highlight.
                ActGoodDetail.this.selectSpecifyPosition = position;
                mSpecifyAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets up the comment list: vertical, with non-nested scrolling, and separated by 2-pixel
     * dividers in a light grey.
     */
    private void initRcv(RecyclerView lv) {
        lv.setNestedScrollingEnabled(false);
        lv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lv.addItemDecoration(new TempRVDividerDecoration(Color.parseColor("#eaeaea"), 2));
        mCommentAdapter = new ListBaseAdapter<ResponseQueryGoodsCommentList.ResultEntity.DataEntity>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.fragment_shop_details_comments_rv;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                // The shared comment row layout is reduced for this screen: the score and image
                // sections are hidden, and only the good/average/bad rating row is shown.
                holder.getView(R.id.frag_shop_details_comments_pf).setVisibility(View.GONE);
                holder.getView(R.id.frag_shop_details_comments_rv_recycler).setVisibility(View.GONE);
                holder.getView(R.id.frag_shop_details_comments_good_layout).setVisibility(View.VISIBLE);
                SimpleDraweeView frag_shop_details_comments_rv_customer_head = (SimpleDraweeView) holder.getView(R.id.frag_shop_details_comments_rv_customer_head);
                TextView frag_shop_details_comments_rv_customer_name = (TextView) holder.getView(R.id.frag_shop_details_comments_rv_customer_name);
                TextView frag_shop_details_comments_rv_customer_comments = (TextView) holder.getView(R.id.frag_shop_details_comments_rv_customer_comments);
                ImageView frag_shop_details_comments_good_layout_h_img = (ImageView) holder.getView(R.id.frag_shop_details_comments_good_layout_h_img);
                TextView frag_shop_details_comments_good_layout_h_text = (TextView) holder.getView(R.id.frag_shop_details_comments_good_layout_h_text);
                TextView frag_shop_details_comments_rv_comment_time = (TextView) holder.getView(R.id.frag_shop_details_comments_rv_comment_time);
                TextView frag_shop_details_comments_rv_business_reply = (TextView) holder.getView(R.id.frag_shop_details_comments_rv_business_reply);
                ResponseQueryGoodsCommentList.ResultEntity.DataEntity data = mCommentAdapter.getDataList().get(position);
                frag_shop_details_comments_rv_customer_head.setImageURI(BaseUriConfig.makeImageUrl(data.getMuseImage()));
                frag_shop_details_comments_rv_customer_name.setText(data.getMuseNickName());
                frag_shop_details_comments_rv_comment_time.setText(data.getMgcoGoodsContentTime());
                frag_shop_details_comments_rv_customer_comments.setText(data.getMgcoGoodsContent());
                // The merchant reply line is hidden when there is no reply; otherwise it shows the
                // sjfh_1 prefix followed by the reply text.
                if (NullUtils.isEmpty(data.getMgreReplyContent())) {
                    frag_shop_details_comments_rv_business_reply.setVisibility(View.GONE);
                } else {
                    frag_shop_details_comments_rv_business_reply.setVisibility(View.VISIBLE);
                    frag_shop_details_comments_rv_business_reply.setText(getString(R.string.sjfh_1) + data.getMgreReplyContent());
                }
                // Maps the rating level: "-1" shows the difference icon and text, "0" shows
                // secondary, and any other non-empty value shows good. An empty level skips
                // setting this row.
                if (NullUtils.isNotEmpty(data.getMgcoLevel())) {
                    if (data.getMgcoLevel().equals("-1")) {
                        frag_shop_details_comments_good_layout_h_img.setImageResource(R.mipmap.difference);
                        frag_shop_details_comments_good_layout_h_text.setText(R.string.difference);
                    } else if (data.getMgcoLevel().equals("0")) {
                        frag_shop_details_comments_good_layout_h_img.setImageResource(R.mipmap.secondary);
                        frag_shop_details_comments_good_layout_h_text.setText(R.string.secondary);
                    } else {
                        frag_shop_details_comments_good_layout_h_img.setImageResource(R.mipmap.good);
                        frag_shop_details_comments_good_layout_h_text.setText(R.string.good);
                    }
                }
            }
        };
        lv.setAdapter(mCommentAdapter);
    }

    @Override
    protected void setListeners() {
        // Creates the presenter with this activity as its view and starts three requests in
        // parallel; each result arrives in its own success callback.
        mPreI = new PreActGoodDetailImpl(this);
        mPreI.queryGoodsDetails(goodId, false);
        mPreI.cartList(false);
        // Requests comments with the fixed arguments "1" and "10"; no other comment request is
        // made from this screen.
        mPreI.queryGoodsCommentList(goodId, "1", "10");
    }

    @Override
    protected void bindValues() {

    }

    @Override
    @OnClick({R.id.frag_shop_detail_goods_settle_accounts, R.id.shopping_cart_popup_recycler_reduce2, R.id.shopping_cart_popup_recycler_add2, R.id.frag_shop_detail_goods_shopping_cart, R.id.toolbar_menu})
    protected void OnViewClicked(View view) {
        // A true result from checkClick means the tap came too soon after the previous one, and it
        // is dropped.
        if (QuickClickUtils.checkClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.frag_shop_detail_goods_settle_accounts:// 跳转下单界面
                // Checkout needs a non-empty total that is not the string "0". For example, a
                // totalPrice of "12.50" with status true opens ActFirmOrder.
                if (!NullUtils.isEmpty(totalPrice) && !totalPrice.equals("0")) {
                    if (status) {
                        startActivity(new Intent(this, ActFirmOrder.class));
                    } else {
                        showToast(getString(R.string.gdpydy));
                    }
                } else {
                    showToast(getString(R.string.qxznxygmdsp));
                }

                break;
            case R.id.shopping_cart_popup_recycler_reduce2: //-----------------------------------------------------------------------------------减
                if (status) {
                    // At zero, nothing is sent. Otherwise the new absolute count is sent against
                    // mcdeId; for example, num 3 becomes 2 and addOrDelCart(mcdeId, "2") is
                    // called.
                    if (num <= 0) {
                        num = 0;
                    } else {
                        num--;
                        if (NullUtils.isNotEmpty(mSpecifyAdapter.getDataList())) {
                            mPreI.addOrDelCart(mcdeId, "" + num);
                        } else {
                            mPreI.addOrDelCart(mcdeId, "" + num);
                        }
                    }
                } else {
                    showToast(getString(R.string.gdpydy));
                }
                break;
            case R.id.shopping_cart_popup_recycler_add2://--------------------------------------------------------------------------------添加
                if (status) {
                    // The increased count goes to addCart as an absolute value. For example, num 1
                    // becomes 2 and is sent as "2". When specs exist, the mgspId of the selected
                    // chip goes with it; otherwise null is sent.
                    num++;
                    if (NullUtils.isNotEmpty(mSpecifyAdapter.getDataList())) {
                        mPreI.addCart(goodId, "" + num, mSpecifyAdapter.getDataList().get(selectSpecifyPosition).getMgspId());
                    } else {
                        mPreI.addCart(goodId, "" + num, null);
                    }
                } else {
                    showToast(getString(R.string.gdpydy));
                }
                break;
            case R.id.frag_shop_detail_goods_shopping_cart:// 显示购物车
                // The cart popup is not opened directly; the flag makes cartListSuccess open it
                // once fresh cart data has arrived.
                isShowCart = true;
                mPreI.cartList(false);
                break;
            case R.id.toolbar_menu://分享
                showPopupWindow();
                break;
        }
    }

    /**
     * Builds a new full-screen share popup on every call and shows it over the window's top.
     * Tapping share_view dismisses it, and each platform row sends the share through the library's
     * ShareAction.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_popup_layout, null);
        popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(null);
        View share_view = contentView.findViewById(R.id.share_view);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
        share_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (QuickClickUtils.checkClick()) {
                    return;
                }
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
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
                if (QuickClickUtils.checkClick()) {
                    return;
                }
                // WeChat gets a web card for url, with the thumbnail from inmage, plus the
                // promotional text; the result is reported through shareListener.
                UMWeb weMedia = new UMWeb(url);
                UMImage imageurl = new UMImage(ActGoodDetail.this, inmage);
                weMedia.setTitle("yummybox");//标题
                weMedia.setThumb(imageurl);  //自定义缩略图
                weMedia.setDescription("yummybox"); //描述

                new ShareAction(ActGoodDetail.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener)
                        .withText("饿了吗？放心有我YUMMYBOX！\n" +
                                "\n" +
                                "目前Yummybox已经50++商家上线（陆续增加中）\n" +
                                "示例小馆，Sample Grill ，甜心铺，全天面馆，卤味小店，米粉小站，三号米粉，咖喱屋，丸子铺，Demo Sweets ，台式小吃，骨汤馆，馄饨面家 ，Demo Bakery 等等。。。\n" +
                                "\n" +
                                "目前YUMMYBOX正要扩大服务范围到\n" +
                                "Tampoi, bukit indah 和 Skudai区，\n" +
                                "有兴趣对接的商家可以inbox我们。\n" +
                                "\n" +
                                "ANDROID下载 >> https://download.example/android \n" +
                                "\n" +
                                " <<\n" +
                                "IOS下载 >> https://download.example/ios \n" +
                                "\n" +
                                " <<\n" +
                                "\n" +
                                "使用贴士：\n" +
                                "APP所看到的商家都是定位位置方圆25公里内的商家，我们的服务范围是商家到收货地址15公里的路程，，祝您使用愉快！")
                .withMedia(weMedia)
                .share();
            }
        });
        popup_WhatsAPP_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QuickClickUtils.checkClick()) {
                    return;
                }
                // WhatsApp receives only the url string as plain text.
                new ShareAction(ActGoodDetail.this).withText(url).setPlatform(SHARE_MEDIA.WHATSAPP).setCallback(shareListener).share();
            }
        });
        popup_FaceBook_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QuickClickUtils.checkClick()) {
                    return;
                }
                // Facebook gets the same web card and promotional text as the WeChat row.
                UMWeb web = new UMWeb(url);
                web.setTitle("yummybox");//标题
                UMImage imageurl = new UMImage(ActGoodDetail.this, inmage);
                web.setThumb(imageurl);  //自定义缩略图
                web.setDescription("yummybox"); //描述

                new ShareAction(ActGoodDetail.this).setPlatform(SHARE_MEDIA.FACEBOOK).setCallback(shareListener)
                        .withText(
                                "饿了吗？放心有我YUMMYBOX！\n" +
                                        "\n" +
                                        "目前Yummybox已经50++商家上线（陆续增加中）\n" +
                                        "示例小馆，Sample Grill ，甜心铺，全天面馆，卤味小店，米粉小站，三号米粉，咖喱屋，丸子铺，Demo Sweets ，台式小吃，骨汤馆，馄饨面家 ，Demo Bakery 等等。。。\n" +
                                        "\n" +
                                        "目前YUMMYBOX正要扩大服务范围到\n" +
                                        "Tampoi, bukit indah 和 Skudai区，\n" +
                                        "有兴趣对接的商家可以inbox我们。\n" +
                                        "\n" +
                                        "ANDROID下载 >> https://download.example/android \n" +
                                        "\n" +
                                        " <<\n" +
                                        "IOS下载 >> https://download.example/ios \n" +
                                        "\n" +
                                        " <<\n" +
                                        "\n" +
                                        "使用贴士：\n" +
                                        "APP所看到的商家都是定位位置方圆25公里内的商家，我们的服务范围是商家到收货地址15公里的路程，，祝您使用愉快！"
                ).withMedia(web).share();
            }
        });
        popup_Instagram_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Instagram receives the app launcher icon as an image, with no link or text.
                UMImage imageurl = new UMImage(ActGoodDetail.this, R.mipmap.ic_launcher);
                new ShareAction(ActGoodDetail.this).withMedia(imageurl).setPlatform(SHARE_MEDIA.INSTAGRAM).setCallback(shareListener).share();
            }
        });
        copy_link_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QuickClickUtils.checkClick()) {
                    return;
                }
                // Uses the text-only android.text.ClipboardManager to place url on the clipboard,
                // then confirms with a short toast.
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setText(url);
                Toast.makeText(ActGoodDetail.this, "复制成功", Toast.LENGTH_SHORT).show();
            }

        });
    }

    String inmage = "http://img.zcool.cn/community/0142135541fe180000019ae9b8cf86.jpg@1280w_1l_2o_100sh.png";
    /**
     * Built once when the activity object is constructed, from the stored user id and the identify
     * header. It keeps those values even if the login state changes while this screen is open.
     */
    String url = "http://api.example:8081/app/public/user/spread.do?museId=" + TempLoginConfig.sf_getSueid() + "&header=" + TempRemoteApiFactory.buildUserIdentify();

    UMImage mImage;
    /**
     * 第三方分享回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ActGoodDetail.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ActGoodDetail.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ActGoodDetail.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };


    @Override
    public void showPro() {
        showProgressDialog(false);
    }

    @Override
    public void disPro() {
        dismissProgressDialog();
    }

    @Override
    public void hintProView(boolean show) {
        setHintProView(show);
    }

    @Override
    public void onLoadFinish() {
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
    }

    @Override
    public void onLoadDataSuccess() {
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException throwable) {
        // Dismisses any progress dialog first so the error toast is not left behind a spinner.
        disPro();
        showToast(throwable.message);
    }

    @Override
    public void queryGoodsDetailsSuccess(ResponseQueryGoodsDetails data) {
        // Name, price and image are updated only when the server sends them, so blank fields keep
        // their earlier values.
        if (NullUtils.isNotEmpty(data.getResult().getMgooName())) {
            act_good_detail_name.setText(data.getResult().getMgooName());
        }
        // mcdeId is overwritten even when it is absent, so a later reduce would send whatever this
        // response held.
        mcdeId = data.getResult().getMcdeId();
        if (NullUtils.isNotEmpty(data.getResult().getMgooPrice())) {
            act_good_detail_price.setText("RM" + data.getResult().getMgooPrice());
        }
        if (NullUtils.isNotEmpty(data.getResult().getMgooImage())) {
            act_good_detail_img.setImageURI(BaseUriConfig.makeImageUrl(data.getResult().getMgooImage()));
        }
        // An empty spec list does not replace an earlier one, so selectSpecifyPosition stays valid
        // for the list already shown.
        if (NullUtils.isNotEmpty(data.getResult().getSpecifyConns())) {
            mSpecifyAdapter.setDataList(data.getResult().getSpecifyConns());
        }
        // The server's count replaces the local num, undoing the optimistic increment from the add
        // button. A zero count shows the grey reduce icon, and any other count shows the active
        // icon.
        num = TempDataUtils.string2Int(data.getResult().getGoodCount());
        shopping_cart_popup_recycler_num2.setText("" + num);
        if (num == 0) {
            shopping_cart_popup_recycler_reduce2.setImageResource(R.mipmap.food_details_reduce);
        } else {
            shopping_cart_popup_recycler_reduce2.setImageResource(R.mipmap.reduce2);
        }
    }

    @Override
    public void queryGoodsCommentListSuccess(ResponseQueryGoodsCommentList data) {
        mCommentAdapter.setDataList(data.getResult().getData());
    }

    @Override
    public void addCartSuccess(TempResponse data) {
        // Refreshes the detail (to get the new goodCount) and the cart (to get the totals) after
        // an add.
        mPreI.queryGoodsDetails(goodId, true);
        mPreI.cartList(true);
    }

    @Override
    public void cartListSuccess(ResponseCartList data) {
        // The response is stored before changedisplayView runs, because that method reads cartData
        // to work out the minimum-order shortfall.
        cartData = data;
        // Empty or missing cart: the totals reset to "0" and the bottom bar is redrawn. A pending
        // open request turns into the gwcwk toast and is cleared. An open cart popup is emptied
        // and its bar redrawn.
        if (NullUtils.isNull(data.getResult()) || NullUtils.isEmpty(data.getResult().getCartList())) {
            totalPrice = "0";
            totalNum = "0";
            changedisplayView(frag_shop_detail_goods_worse, frag_shop_detail_goods_settle_accounts, frag_shop_detail_goods_shopping_cart_image_num, frag_shop_detail_goods_settle_price);
            if (this.isShowCart) showToast(getString(R.string.gwcwk));
            this.isShowCart = false;
            if (popupWindow1 != null && popupWindow1.isShowing()) {
                if (null != mCartListAdapter) {
                    mCartListAdapter.clear();
                    changedisplayView(detail_goods_worse, detail_goods_settle_accounts, cart_image_num, cart_price);
                }
            }
        } else {
            totalPrice = data.getResult().getTotalPrice();
            // Counts shop groups. For example, two shops holding five goods between them give
            // totalNum "2".
            totalNum = "" + data.getResult().getCartList().size();  //购物车店铺数量
            changedisplayView(frag_shop_detail_goods_worse, frag_shop_detail_goods_settle_accounts, frag_shop_detail_goods_shopping_cart_image_num, frag_shop_detail_goods_settle_price);
            //购物车已显示时刷新其数据
            if (null != popupWindow1 && popupWindow1.isShowing() && null != mCartListAdapter) {
                mCartListAdapter.setDataList(data.getResult().getCartList());
                changedisplayView(detail_goods_worse, detail_goods_settle_accounts, cart_image_num, cart_price);
            }
            // Clears the flag before opening, so a later background refresh does not reopen the
            // popup.
            if (this.isShowCart) {
                this.isShowCart = false;
                showPopupWindowCart();
            }
        }
    }

    @Override
    public void delCartSuccess(TempResponse data) {
        // After clearing, the popup is closed before both queries refresh the bar and this item's
        // count.
        if (popupWindow1 != null && popupWindow1.isShowing()) {
            popupWindow1.dismiss();
        }
        mPreI.cartList(true);
        mPreI.queryGoodsDetails(goodId, true);
    }

    @Override
    public void addOrDelCartSuccess(TempResponse data) {
        // A count change made from either the bottom bar or the cart popup refreshes the detail
        // count and the cart totals the same way.
        mPreI.queryGoodsDetails(goodId, true);
        mPreI.cartList(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler to views in this activity's layout.
        ButterKnife.bind(this);
    }

    /**
     * 显示购物车
     */
    private void showPopupWindowCart() {
        View contentView;
        if (popupWindow1 != null && popupWindow1.isShowing()) {
            contentView = popupWindow1.getContentView();
        } else {
            /*获取布局*/
            contentView = LayoutInflater.from(this).inflate(R.layout.shopping_cart, null);
            popupWindow1 = new PopupWindow();
            popupWindow1.setContentView(contentView);
            popupWindow1.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow1.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow1.setFocusable(true);
            popupWindow1.setOutsideTouchable(true);
            popupWindow1.setBackgroundDrawable(null);
            popupWindow1.showAtLocation(view, Gravity.TOP, 0, 0);
        }

        /*初始化底部展示金额的数据*/
        cart_image_num = (TextView) contentView.findViewById(R.id.frag_shop_detail_goods_shopping_cart_image_num);
        cart_price = (TextView) contentView.findViewById(R.id.cart_price);
        /*初始化购物车数据*/
        RecyclerView recycler = (RecyclerView) contentView.findViewById(R.id.shopping_cart_popup_recycler);
        //背影透明
        View viewById = contentView.findViewById(R.id.shopping_cart_view1);
        //清空
        TextView clear = (TextView) contentView.findViewById(R.id.shopping_cart_popup_clear);
        //结算
        detail_goods_settle_accounts = (TextView) contentView.findViewById(R.id.frag_shop_detail_goods_settle_accounts);
        //差多少元起步价
        detail_goods_worse = (TextView) contentView.findViewById(R.id.frag_shop_detail_goods_worse);
        /*1.初始化底部展示金额的数据*/
        changedisplayView(detail_goods_worse, detail_goods_settle_accounts, cart_image_num, cart_price);
        /*设置垂直布局*/
        recycler.setLayoutManager(new LinearLayoutManager(ContextUtil.getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setNestedScrollingEnabled(false);
        mCartListAdapter = new ListBaseAdapter<ResponseCartList.ResultEntity.CartListEntity>(this) {

            @Override
            public int getLayoutId() {
                return R.layout.shopping_cart_rvlayout;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, final int position) {
                holder.setText(R.id.shopping_cart_popup_recycler_title, getDataList().get(position).getMstoName());
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.shopping_cart_rcv);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(ActGoodDetail.this, LinearLayoutManager.VERTICAL, false));
                // Each shop row gets its own inner adapter for that shop's goods; it is recreated
                // on every bind of the row.
                ListBaseAdapter<ResponseCartList.ResultEntity.CartListEntity.GoodsEntity> adapter = new ListBaseAdapter<ResponseCartList.ResultEntity.CartListEntity.GoodsEntity>(ActGoodDetail.this) {
                    @Override
                    public int getLayoutId() {
                        return R.layout.shopping_cart_item;
                    }

                    @Override
                    public void onBindItemHolder(SuperViewHolder holder, int position) {
                        final ResponseCartList.ResultEntity.CartListEntity.GoodsEntity cartListEntity = getDataList().get(position);
                        holder.setText(R.id.shopping_cart_popup_recycler_name, cartListEntity.getMgooName());
                        if (NullUtils.isNotEmpty(cartListEntity.getGoodsPrice())) {
                            holder.setText(R.id.shopping_cart_popup_recycler_price, "RM" + cartListEntity.getGoodsPrice());
                        }
                        // The count comes from the server's mcdeCount string; zero or less shows
                        // the grey reduce icon.
                        int mcdeCount = TempDataUtils.string2Int(cartListEntity.getMcdeCount());
                        ImageView reduce = ((ImageView) holder.getView(R.id.shopping_cart_popup_recycler_reduce));
                        if (mcdeCount <= 0) {
                            reduce.setImageResource(R.mipmap.food_details_reduce);
                        } else {
                            reduce.setImageResource(R.mipmap.reduce2);
                        }
                        holder.setText(R.id.shopping_cart_popup_recycler_num, "" + mcdeCount);
                        holder.getView(R.id.shopping_cart_popup_recycler_add).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The count is read again from the entity at click time and sent
                                // as an absolute value. For example, a count of 2 sends "3" for
                                // that line's mcdeId.
                                int mcdeCount = TempDataUtils.string2Int(cartListEntity.getMcdeCount());
                                mcdeCount++;
                                mPreI.addOrDelCart(cartListEntity.getMcdeId(), "" + mcdeCount);
                            }
                        });
                        reduce.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int mcdeCount = TempDataUtils.string2Int(cartListEntity.getMcdeCount());
                                // Nothing is sent at zero; a count of 1 sends "0".
                                if (mcdeCount > 0) {
                                    mcdeCount--;
                                    mPreI.addOrDelCart(cartListEntity.getMcdeId(), "" + mcdeCount);
                                }
                            }
                        });
                    }
                };
                recyclerView.setAdapter(adapter);
                adapter.setDataList(getDataList().get(position).getGoods());
            }
        };
        mCartListAdapter.setDataList(cartData.getResult().getCartList());
        recycler.setAdapter(mCartListAdapter);
        //背景透明，点击隐藏弹出「购物车」
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow1 != null && popupWindow1.isShowing()) {
                    popupWindow1.dismiss();
                }
            }
        });
        // 清空
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends delCart with "1" and two nulls; delCartSuccess then closes the popup and
                // refreshes the totals.
                mPreI.delCart("1", null, null);
            }
        });
        // Applies the same checkout rule as the bottom-bar settle button, using the totals from
        // the latest cart response.
        detail_goods_settle_accounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转下单界面
                if (!NullUtils.isEmpty(totalPrice) && !totalPrice.equals("0")) {
                    if (status) {
                        startActivity(new Intent(ActGoodDetail.this, ActFirmOrder.class));
                    } else {
                        showToast(getString(R.string.gdpydy));
                    }
                } else {
                    showToast(getString(R.string.qxznxygmdsp));
                }
            }
        });
    }

    /**
     * Decides between showing the settle button and the shortfall label, then writes the price and
     * count labels. If cartData has no shops, ispays stays true and settle is shown.
     */
    private void changedisplayView(final TextView worse, final TextView accounts, final TextView num, TextView price) {
        // 判断接口数据有没有达到店铺起步价
        boolean ispays = true;
        String subPrice = "0";
        if (cartData != null && cartData.getResult() != null && NullUtils.isNotEmpty(cartData.getResult().getCartList())) {
            // Every shop whose isPay is false adds its startPriceDifference to the running sum
            // through doubleAddDouble, starting from "0". For example, shops short by 5 and 3.5
            // give a shortfall of 8.5.
            for (ResponseCartList.ResultEntity.CartListEntity entity : cartData.getResult().getCartList()) {
                if (entity.isIsPay() == false) {
                    ispays = false;
                    subPrice = TempDataUtils.doubleAddDouble(subPrice, entity.getStartPriceDifference());
                }
            }
        }
        // A single shop below its minimum is enough to hide settle and show the Still_Short text
        // with the summed shortfall.
        if (ispays == false) { //没有达到
            worse.setVisibility(View.VISIBLE);
            accounts.setVisibility(View.GONE);
            worse.setText(String.format(getString(R.string.Still_Short), subPrice));
        } else {
            worse.setVisibility(View.GONE);
            accounts.setVisibility(View.VISIBLE);
        }
        // The labels always show the stored totals, whichever branch ran above.
        price.setText("RM" + totalPrice);
        num.setText(totalNum);
    }
}
