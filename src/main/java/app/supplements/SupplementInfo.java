/*
 * Reads the supplements version once from the first entry of a resource array; an empty array
 * throws at construction.
 */
package app.supplements;

import android.content.Context;

import com.braratro.christianbible.R;

public class SupplementInfo {

    private int version;

    public SupplementInfo(Context context) {
        int[] versions = context.getResources().getIntArray(R.array.bible_supplements_version);
        version = versions[0];
    }

    public int getVersion() {
        return version;
    }
}
