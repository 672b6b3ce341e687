/*
 * Pager adapter that serves a fixed list of support-library fragments by position.
 * FragmentStatePagerAdapter saves and restores their state as pages are shown and removed.
 */
package code.clkj.com.mlxytakeout.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * V4.Fragment用 FragmentStatePagerAdapter
 * V4版Fragment管理适配器
 */


public class AdapterActHomeFragment extends FragmentStatePagerAdapter {

    /**
     * Holds the caller's list reference, not a copy. Changes to that list reach the pager only
     * after notifyDataSetChanged is called on this adapter.
     */
    private List<Fragment> mListItems;

    private Context mContext;

    /**
     * 有参构造
     * @param fm
     * @param context
     * @param data
     */
    public AdapterActHomeFragment(FragmentManager fm, Context context, List<Fragment> data) {
        super(fm);
        mContext = context;
        mListItems = data;
    }



    /**
     * 返回需要展示的界面
     * @param position
     * @return
     */
    @Override
    public Fragment getItem(int position) {
       return mListItems.get(position);
    }

    /**
     * 返回菜单个数
     * @return
     */
    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager never asks getItem for a position in it.
        return mListItems == null ? 0 : mListItems.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

}
