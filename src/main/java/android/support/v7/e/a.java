/*
 * Holds index constants for the RecyclerView attribute array: each int is the position of one
 * attribute in that array, so RecyclerView_layoutManager = 2 reads the third entry of a TypedArray
 * obtained with it.
 */
package android.support.v7.e;

public final class a
{
    public static final class a_2
    {
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] RecyclerView;
        
        static {
            RecyclerView = new int[] { android.R.attr.orientation, android.R.attr.descendantFocusability, 2130772207, 2130772208, 2130772209, 2130772210 };
        }
    }
}
