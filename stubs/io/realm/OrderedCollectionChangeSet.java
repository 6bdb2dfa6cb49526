// Part of an in-memory stand-in of Realm (io.realm:realm-android) for running on the JVM/Robolectric: what a
// commit did to a watched list. Deletions index the old list, insertions and changes the new one; runs of
// deletions or insertions form one range, each changed index has its own.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class OrderedCollectionChangeSet {
    public static class Range {
        public final int startIndex;
        public final int length;

        public Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }
    }

    private final Range[] deletions, insertions, changes;

    OrderedCollectionChangeSet(List<Integer> deleted, List<Integer> inserted, List<Integer> changed) {
        deletions = ranges(deleted, true);
        insertions = ranges(inserted, true);
        changes = ranges(changed, false);
    }

    private static Range[] ranges(List<Integer> indexes, boolean merge) {
        List<Range> ranges = new ArrayList<>();
        for (int i : indexes) {
            Range last = ranges.isEmpty() ? null : ranges.get(ranges.size() - 1);
            if (merge && last != null && last.startIndex + last.length == i) ranges.set(ranges.size() - 1, new Range(last.startIndex, last.length + 1));
            else ranges.add(new Range(i, 1));
        }
        return ranges.toArray(new Range[0]);
    }

    /**
     * Only range getters exist here; the real class also has getDeletions, getInsertions and
     * getChanges returning int arrays, and getState.
     */
    public Range[] getDeletionRanges() {
        return deletions;
    }

    public Range[] getInsertionRanges() {
        return insertions;
    }

    public Range[] getChangeRanges() {
        return changes;
    }
}
