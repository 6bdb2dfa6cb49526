/*
 * Reads the paid hymn version and code once, at construction, from the first entries of two
 * resource arrays.
 */
package app.brinetix;

import android.content.Context;

import com.braratro.christianbible.R;

public class PaidHymnInfo {

    private int version;
    private String code;

    public PaidHymnInfo(Context context) {
        int[] versions = context.getResources().getIntArray(R.array.paid_brinetix_version);
        String[] codes = context.getResources().getStringArray(R.array.paid_brinetix_code);

        // Any later entries are ignored, and an empty array throws ArrayIndexOutOfBoundsException
        // here.
        version = versions[0];
        code = codes[0];
    }

    public String getCode() {
        return code;
    }

    public int getVersion() {
        return version;
    }
}
