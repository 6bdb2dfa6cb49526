/*
 * Reads the paid topic version and code once, at construction, from the first entries of two
 * resource arrays.
 */
package app.topics;

import android.content.Context;

import com.braratro.christianbible.R;

public class PaidTopicInfo {

    private int version;
    private String code;

    public PaidTopicInfo(Context context) {
        int[] versions = context.getResources().getIntArray(R.array.paid_topic_version);
        String[] codes = context.getResources().getStringArray(R.array.paid_topic_code);

        // Later entries are ignored, and an empty array throws here.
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
