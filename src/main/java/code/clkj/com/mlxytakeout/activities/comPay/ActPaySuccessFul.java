/*
 * Shows the outcome after an order is paid online or placed for cash on delivery, then sends the
 * user onward. startActivityIntent packs the order id, payment type and two flags into the Intent,
 * and findViews reads them back. changeView then sets the titles and time rows from the type and
 * records a distributionType. The order detail button passes that distributionType to the
 * dispatching screen when a single order was paid, or opens the main screen otherwise. Both
 * buttons close this screen. changeView writes to the bound views, so view binding must run before
 * findViews.
 */
package code.clkj.com.mlxytakeout.activities.comPay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.MainActivity;
import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comOrder.comOrderWaiting.ActOrderWaitingForDispatching;

import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempUtil.QuickClickUtils;
import com.lf.tempcore.tempUtil.statusUtil.StatusBarCompat;

public class ActPaySuccessFul extends TempActivity {
    @Bind(R.id.toolbar1_title)
    TextView toolbar1_title;

    @Bind(R.id.act_pay_success_time1)
    TextView act_pay_success_time1;

    @Bind(R.id.act_pay_success_time2)
    TextView act_pay_success_time2;

    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;

    @Bind(R.id.order)
    TextView order;


    /**
     * Order id taken from the launching Intent; it is forwarded only to the dispatching screen.
     */
    private String maorId;
    private String type = "";   //1在线支付    其他货到付款
    private boolean isNeedAddress;
    private boolean isOneOrder;     //是否是一个菜单支付
    /**
     * Set only by changeView, to "1" for online payment and "4" otherwise. It is read only when
     * opening the dispatching screen.
     */
    private String distributionType = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#000000"));
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_pay_success_ful);
    }

    /**
     * The extra keys here must match the ones findViews reads. type should be non-null because
     * changeView calls equals on it.
     */
    public static void startActivityIntent(Context context, boolean isNeedAddress, boolean isOneOrder, String maorId, String type) {
        Intent intent = new Intent(context, ActPaySuccessFul.class);
        intent.putExtra("isNeedAddress", isNeedAddress);
        intent.putExtra("isOneOrder", isOneOrder);
        intent.putExtra("maorId", maorId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected void findViews() {
        // The current field values, false at this point, serve as defaults when an extra is
        // missing.
        isNeedAddress = getIntent().getBooleanExtra("isNeedAddress", isNeedAddress);
        isOneOrder = getIntent().getBooleanExtra("isOneOrder", isOneOrder);
        maorId = getIntent().getStringExtra("maorId");
        // getStringExtra returns null when the extra is absent, which replaces the empty default
        // before changeView uses it.
        type = getIntent().getStringExtra("type");
        changeView();

    }

    private void changeView() {
        // Only the exact string "1" takes the online payment branch, which shows both time rows.
        // Any other value, such as "2" or "", shows the cash on delivery title, hides the time
        // rows and sets distributionType to "4".
        if (type.equals("1")) {
            act_pay_success_time1.setVisibility(View.VISIBLE);
            act_pay_success_time2.setVisibility(View.VISIBLE);
            toolbar1_title.setText(getString(R.string.Payment_successful));
            order.setText(getString(R.string.Payment_successful));
            distributionType = "1";
        } else {
            toolbar1_title.setText(getString(R.string.Cash_on_delivery));
            act_pay_success_time1.setVisibility(View.GONE);
            act_pay_success_time2.setVisibility(View.GONE);
            order.setText(getString(R.string.Submitted_successfully));
            distributionType = "4";
        }
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void bindValues() {
    }


    @Override
    @OnClick({R.id.toolbar1_return, R.id.act_pay_successful_order_detail})
    protected void OnViewClicked(View view) {
        // A true result from checkClick drops this click, on top of the binder's debouncing
        // listener.
        if (QuickClickUtils.checkClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.act_pay_successful_order_detail:  //订单详情
                // A single paid order opens its dispatching screen with maorId and
                // distributionType. Otherwise MainActivity opens with the extra index set to 2.
                if (isOneOrder) {
                    ActOrderWaitingForDispatching.startActivityIntent(this, maorId, distributionType);
                } else {
                    startActivity(new Intent(getBaseContext(), MainActivity.class).putExtra("index",2));
                }
                finish();
                break;
            case R.id.toolbar1_return:
                // Both branches finish this screen, so back navigation from the next screen does
                // not return here.
                finish();
                startActivity(new Intent(this,MainActivity.class));
                break;
        }
    }
}
