/*
 * Shows a search screen for shipping addresses whose list starts hidden and fills with sample
 * entries when the right toolbar title is tapped. The ViewBinder sets the toolbar and list fields,
 * and findViews hides the list while no adapter exists. OnViewClicked either closes the screen or
 * calls initRv. Each initRv call builds a fresh item list from the local text and image arrays,
 * creates a fresh adapter and hands the items to it.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.bean.MyRecyclerViewData1;

import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempRecyclerView.TempRVCommonAdapter;
import com.lf.tempcore.tempRecyclerView.TempRVDividerDecoration;
import com.lf.tempcore.tempRecyclerView.TempRVHolder;
import com.lf.tempcore.tempRecyclerView.TempRefreshRecyclerView;
import com.lf.tempcore.tempUtil.QuickClickUtils;

import java.util.ArrayList;
import java.util.List;

public class ActSelectShippingAddressSearch extends TempActivity{
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.act_act_select_shipping_address_search_recycler)
    TempRefreshRecyclerView act_act_select_shipping_address_search_recycler;

    /**
     * Null until the first search. initRv reads it to decide whether the divider has already been
     * added, then replaces it.
     */
    private TempRVCommonAdapter<MyRecyclerViewData1> rvCommonAdapter;

    String[] texts = new String[]{"一鸣寿司","肯德基宅男","樱恋精致花",
            "周黑鸭","绝味鸭脖","海盗熊零食",
            "Ganso元什么","德克士"};
    /**
     * There are five images against eight texts, and initRv loops over this array's length, so
     * only the first five texts are shown.
     */
    int[] imgs1 = new int[]{R.mipmap.shop_1, R.mipmap.shop_2, R.mipmap.sho_3, R.mipmap.shop_4, R.mipmap.shop_5};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_select_shipping_address_search);
    }

    @Override
    protected void findViews() {
        // the list stays hidden until a search has filled it
        if (rvCommonAdapter == null) {
            act_act_select_shipping_address_search_recycler.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {

    }

    @OnClick({R.id.toolbar2_return, R.id.toolbar2_right_title})
    @Override
    protected void OnViewClicked(View view) {
        // Both actions run only when checkClick returns false.
        if (!QuickClickUtils.checkClick()) {
            switch (view.getId()) {
                case R.id.toolbar2_return:
                    finish();
                    break;
                case R.id.toolbar2_right_title:
                    initRv();
                    break;
            }
        }
    }

    private void initRv() {
        act_act_select_shipping_address_search_recycler.setVisibility(View.VISIBLE);
        List<MyRecyclerViewData1> datas1 = new ArrayList<>();
        // Pairs texts[i] with imgs1[i] for i from 0 to 4. texts must stay at least as long as
        // imgs1, or texts[i] throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < imgs1.length; i++) {
            MyRecyclerViewData1 data1 = new MyRecyclerViewData1();
            data1.setText(texts[i]);
            data1.setImg(imgs1[i]);
            datas1.add(data1);
        }
        act_act_select_shipping_address_search_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // This check runs before the adapter is replaced below, so the light grey divider of size
        // 2 is added on the first search only and repeated searches do not stack decorations.
        if (rvCommonAdapter == null) {
            act_act_select_shipping_address_search_recycler.addItemDecoration(new TempRVDividerDecoration(Color.parseColor("#e3e3e3"), 2));
        }
        rvCommonAdapter = new TempRVCommonAdapter<MyRecyclerViewData1>(this, R.layout.select_shipping_address_search_rvlayout) {
            @Override
            public void bindItemValues(TempRVHolder holder, MyRecyclerViewData1 myRecyclerViewData1) {

            }
        };
        act_act_select_shipping_address_search_recycler.setAdapter(rvCommonAdapter);
        rvCommonAdapter.updateRefresh(datas1);
    }
}
