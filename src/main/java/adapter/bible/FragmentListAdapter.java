/*
 * Feeds a pager from a list of fragments that only grows, with optional page titles in a parallel
 * list. A switch can make every page be rebuilt when the pager refreshes.
 */
package adapter.bible;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Only the two-argument add fills this list, so titles line up with fragments only when every
     * fragment is added with a title.
     */
    private final List<String> titles = new ArrayList<>();
    private boolean positionNone = false;

    public FragmentListAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged and
        // recreate each one through getItem.
        return (positionNone) ? POSITION_NONE : super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Falls back to the base title only while no title has been added at all.
        return (titles.size() > 0) ? titles.get(position) : super.getPageTitle(position);
    }

    public void setPositionNone(boolean positionNone) {
        this.positionNone = positionNone;
    }
}
