/*
 * Coupon screen with two tabs over a side-slip pager: tab 0 holds a MyCouponsFragment and tab 1 a
 * ReceiveFragment, and the tab labels are recolored to mark the current one. Tapping a tab sets
 * the pager item and recolors the labels directly. Swiping reaches the same recoloring through the
 * page-change listener, which also calls shuafan on the fragment that became visible. The pager,
 * its adapter and its listener are set up in findViews, once the layout and bound views exist.
 */
package code.clkj.com.mlxytakeout.activities.comCoupons;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.adapter.AdapterActHomeFragment;

import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempViews.TempSideSlipViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券管理界面
 */
public class ActMyCoupons extends TempActivity {

    @Bind(R.id.toolbar1_title)
    TextView toolbar1_title;
    @Bind(R.id.toolbar1_return)
    ImageView toolbar1_return;
    @Bind(R.id.act_up_shelves)
    RelativeLayout act_up_shelves;
    @Bind(R.id.act_up_shelves_text)
    TextView act_up_shelves_text;
    @Bind(R.id.act_sell)
    RelativeLayout act_sell;
    @Bind(R.id.act_sell_text)
    TextView act_sell_text;

    @Bind(R.id.act_home_index_vp)
    TempSideSlipViewPager act_home_index_vp;

    /**
     * Both fragments are kept in fields so the page listener can reach the instances the adapter
     * shows, in the same order as the fragments list: index 0 and index 1.
     */
    MyCouponsFragment mMainFragement;
    ReceiveFragment mProcessedFragement;


    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_management_shipping_mycoupons);
    }

    @Override
    protected void findViews() {
        toolbar1_title.setText(getString(R.string.Manage_delivery_coupons));
        initFragment();

        toolbar1_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initFragment() {

        mMainFragement = new MyCouponsFragment();
        mProcessedFragement = new ReceiveFragment();

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mMainFragement);
        fragments.add(mProcessedFragement);

        // The limit set here is replaced by the later call with 3; with two pages either value
        // keeps both fragments alive off screen.
        act_home_index_vp.setOffscreenPageLimit(2);
        act_home_index_vp.setAdapter(new AdapterActHomeFragment(getSupportFragmentManager(), this, fragments));

        act_home_index_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateNav(position);
                if (position == 0) mMainFragement.shuafan();
                if (position == 1) mProcessedFragement.shuafan();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        act_home_index_vp.setOffscreenPageLimit(3);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {

    }

    @Override
    @OnClick({R.id.act_up_shelves, R.id.act_sell})
    protected void OnViewClicked(View view) {
        switch (view.getId()) {

            case R.id.act_up_shelves:
                // updateNav is called here as well because setCurrentItem only fires
                // onPageSelected when the page actually changes, so tapping the current tab still
                // recolors.
                act_home_index_vp.setCurrentItem(0);
                updateNav(0);
                break;

            case R.id.act_sell:
                act_home_index_vp.setCurrentItem(1);
                updateNav(1);
                break;
        }
    }


    /**
     * id is the page index: 0 colors the first label color_ff0033 and the second color_444444, 1
     * swaps them, and any other value changes nothing.
     */
    private void updateNav(int id) {

        switch (id) {
            case 0:
                act_up_shelves_text.setTextColor(getResources().getColor(R.color.color_ff0033));
                act_sell_text.setTextColor(getResources().getColor(R.color.color_444444));
                break;
            case 1:
                act_up_shelves_text.setTextColor(getResources().getColor(R.color.color_444444));
                act_sell_text.setTextColor(getResources().getColor(R.color.color_ff0033));
                break;


        }

    }


}
