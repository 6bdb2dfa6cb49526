/*
 * Builds, on first use, two id-keyed tables of TranslationInfo, one for free and one for paid
 * translations, from sets of parallel resource arrays. Each public getter first calls the matching
 * loader, which fills its table only while it is still null, so resources are read once per
 * catalog and later calls reuse the cached table.
 */
package app.data.translation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;

import com.braratro.christianbible.R;

public class TranslationCatalog {
    /**
     * Kept so the loaders can read resources lazily, after construction.
     */
    private Context context;
    /**
     * Both tables stay null until their first getter call; null is the loader's signal to build.
     */
    private SparseArray<TranslationInfo> freeTranslations;
    private SparseArray<TranslationInfo> paidTranslations;

    public TranslationCatalog(Context context) {
        this.context = context;
    }

    /**
     * Row i of every array describes the same translation, and the row count comes from the id
     * array alone, so a shorter sibling array throws ArrayIndexOutOfBoundsException and extra
     * items in longer ones are ignored.
     */
    private void loadFreeTranslations() {
        if (freeTranslations == null) {
            int[] ids = this.context.getResources().getIntArray(R.array.free_translation_id);
            String[] codeArray = this.context.getResources().getStringArray(R.array.free_translation_code);
            String[] nameArray = this.context.getResources().getStringArray(R.array.free_translation_name);
            String[] ownerArray = this.context.getResources().getStringArray(R.array.free_translation_owner);
            String[] jsonArray = this.context.getResources().getStringArray(R.array.free_translation_json_file_name);
            String[] versionArray = this.context.getResources().getStringArray(R.array.free_translation_version);
            TypedArray imageArray = this.context.getResources().obtainTypedArray(R.array.free_translation_image_res);
            TypedArray descriptionArray = this.context.getResources().obtainTypedArray(R.array.free_translation_description);
            TypedArray copyrightArray = this.context.getResources().obtainTypedArray(R.array.free_translation_copyright);

            freeTranslations = new SparseArray<>();

            int size = ids.length;

            for (int i = 0; i < size; i++) {
                // Long.parseLong throws NumberFormatException on a non-numeric version;
                // getResourceId falls back to 0 when an item is not a resource reference.
                final TranslationInfo translationInfo = new TranslationInfo(ids[i], codeArray[i],
                        nameArray[i], ownerArray[i], jsonArray[i],
                        Long.parseLong(versionArray[i]),
                        imageArray.getResourceId(i, 0), descriptionArray.getResourceId(i, 0),
                        copyrightArray.getResourceId(i, 0));
                // A repeated id keeps only its last row, and SparseArray keeps keys sorted, so ids
                // {7, 3} give keyAt(0) = 3, not the first resource row.
                freeTranslations.put(ids[i], translationInfo);
            }

            // Recycled only after the loop, since getResourceId cannot be used on a recycled
            // TypedArray.
            imageArray.recycle();
            descriptionArray.recycle();
            copyrightArray.recycle();
        }
    }

    /**
     * Same scheme as loadFreeTranslations, reading the paid_translation_* arrays.
     */
    private void loadPaidTranslations() {
        if (paidTranslations == null) {
            int[] ids = context.getResources().getIntArray(R.array.paid_translation_id);
            String[] codeArray = context.getResources().getStringArray(R.array.paid_translation_code);
            String[] nameArray = context.getResources().getStringArray(R.array.paid_translation_name);
            String[] ownerArray = context.getResources().getStringArray(R.array.paid_translation_owner);
            String[] jsonArray = context.getResources().getStringArray(R.array.paid_translation_json_file_name);
            String[] versionArray = context.getResources().getStringArray(R.array.paid_translation_version);
            TypedArray imageArray = context.getResources().obtainTypedArray(R.array.paid_translation_image_res);
            TypedArray descriptionArray = context.getResources().obtainTypedArray(R.array.paid_translation_description);
            TypedArray copyrightArray = context.getResources().obtainTypedArray(R.array.paid_translation_copyright);

            paidTranslations = new SparseArray<>();

            int size = ids.length;
            for (int i = 0; i < size; i++) {
                final TranslationInfo translationInfo = new TranslationInfo(ids[i], codeArray[i],
                        nameArray[i], ownerArray[i], jsonArray[i],
                        Long.parseLong(versionArray[i]),
                        imageArray.getResourceId(i, 0), descriptionArray.getResourceId(i, 0),
                        copyrightArray.getResourceId(i, 0));
                paidTranslations.put(ids[i], translationInfo);
            }

            imageArray.recycle();
            descriptionArray.recycle();
            copyrightArray.recycle();
        }
    }

    /**
     * Returns the cached table itself, so changes a caller makes to it are seen by later getters.
     */
    public SparseArray<TranslationInfo> getFreeTranslationInfoArray() {
        loadFreeTranslations();

        return freeTranslations;
    }

    /**
     * index counts positions in ascending id order and must lie between 0 and size() - 1.
     */
    public TranslationInfo getFreeTranslationInfoFromIndex(int index) {
        loadFreeTranslations();
        final int id = freeTranslations.keyAt(index);
        return freeTranslations.get(id);
    }

    public SparseArray<TranslationInfo> getPaidTranslationInfoArray() {
        loadPaidTranslations();

        return paidTranslations;
    }

    /**
     * Linear scan in ascending id order returning the first entry whose code equals the argument;
     * returns null when none matches, including a null code.
     */
    public TranslationInfo getPaidTranslationInfoFromCode(String code) {
        loadPaidTranslations();

        for (int i = 0, size = paidTranslations.size(); i < size; i++) {
            final int id = paidTranslations.keyAt(i);
            final TranslationInfo info = paidTranslations.get(id);
            if (info.getCode().equals(code)) {
                return info;
            }
        }

        return null;
    }

    public TranslationInfo getPaidTranslationInfoFromIndex(int index) {
        loadPaidTranslations();

        final int id = paidTranslations.keyAt(index);

        return paidTranslations.get(id);
    }
}
