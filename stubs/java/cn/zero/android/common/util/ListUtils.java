// Stand-in for cn.zero.android.common.util.ListUtils (a private helper library): list helpers.
package cn.zero.android.common.util;

import java.util.List;

public class ListUtils {

    private ListUtils() {
    }

    /** The size of the list, 0 for null. */
    public static int getSize(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
