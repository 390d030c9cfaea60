// The support library's growing-array helper (not public there, so written here).
package android.support.v7.c.a;

import java.util.Arrays;

final class GrowingArrayUtils {
    /** Puts the element at index size, growing the array when it is full. */
    static int[] append(int[] array, int size, int element) {
        if (size >= array.length) {
            array = Arrays.copyOf(array, Math.max(4, size * 2));
        }
        array[size] = element;
        return array;
    }

    static <T> T[] append(T[] array, int size, T element) {
        if (size >= array.length) {
            array = Arrays.copyOf(array, Math.max(4, size * 2));
        }
        array[size] = element;
        return array;
    }
}
