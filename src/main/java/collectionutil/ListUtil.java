/*
 * Copies any collection into a new mutable ArrayList, keeping the collection's iteration order.
 */
package collectionutil;

import java.util.ArrayList;
import java.util.Collection;

public final class ListUtil {
    private ListUtil() {}

    public static <T> ArrayList<T> toMutableList(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }
}
