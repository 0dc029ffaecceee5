/*
 * Pages over a fixed array of fragments supplied by the caller, and getItem hands back the same
 * instance for a position instead of creating a new one. When the pager destroys a page, the
 * fragment is also removed through a transaction on its own FragmentManager. getItemPosition
 * always answers POSITION_NONE, so every notifyDataSetChanged makes the pager drop and rebuild all
 * pages.
 */
package cn.melmerex.rongcloud.rongcloud.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

public class ConsultPagerAdapter extends FragmentStatePagerAdapter {
    private Fragment[] mFragments;

    public ConsultPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The base class's own cleanup runs first, and the explicit removal follows it.
        super.destroyItem(container, position, object);
        if (position<=getCount()) {
            Fragment oldFragment = (Fragment) object;
            FragmentTransaction trans = oldFragment.getFragmentManager().beginTransaction();
            trans.remove(oldFragment);
            trans.commit();
        }
    }
    @Override
    public int getItemPosition(Object object)   {
        // POSITION_NONE tells the pager that no existing page keeps its place, which forces
        // recreation on each data change.
        return POSITION_NONE;
    }

}
