/*
 * Adds one verse id to each pager page, stored at the same index as that page's fragment.
 */
package adapter.bible;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class VerseFragmentAdapter extends FragmentListAdapter {

    private List<Integer> verseIds = new ArrayList<>();

    public VerseFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public int getLastPositionVerseId(int position) {
        // Returns 0 when no page has been added yet.
        return verseIds.size() > 0 ? verseIds.get(position) : 0;
    }

    public void setLastPositionVerseId(int position, int verseId) {
        // List.set replaces an existing slot, so the position must already have a page.
        verseIds.set(position, verseId);
    }

    public void addFragment(Fragment fragment, int verseId) {
        // The super calls go to the base add methods, not to these overrides, so each add appends
        // exactly one verse id. The overloads without an id store 0.
        super.addFragment(fragment);
        verseIds.add(verseId);
    }

    @Override
    public void addFragment(Fragment fragment) {
        super.addFragment(fragment);
        verseIds.add(0);
    }

    @Override
    public void addFragment(Fragment fragment, String title) {
        super.addFragment(fragment, title);
        verseIds.add(0);
    }
}
