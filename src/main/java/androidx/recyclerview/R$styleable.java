/*
 * Declares attribute index constants and arrays of attribute ids for styled attribute lookups. The
 * int constants are positions within the RecyclerView array, so they run from 0 to 11 across its
 * twelve entries. Each array lists the attribute ids that one group reads.
 */
package androidx.recyclerview;

public final class R$styleable {
    /**
     * Declaration order is not index order: android_orientation is 0 although it is declared after
     * clipToPadding at 1 and descendantFocusability at 2.
     */
    public static final int RecyclerView_android_clipToPadding = 1;
    public static final int RecyclerView_android_descendantFocusability = 2;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 3;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static final int RecyclerView_layoutManager = 8;
    public static final int RecyclerView_reverseLayout = 9;
    public static final int RecyclerView_spanCount = 10;
    public static final int RecyclerView_stackFromEnd = 11;
    /**
     * Each array holds the attribute ids for one group. ColorStateListItem and GradientColorItem
     * share their first value, and only the RecyclerView array has index constants declared here.
     */
    public static final int[] ColorStateListItem = {16843173, 16843551, 2130903086};
    public static final int[] FontFamily = {2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903505, 2130903506};
    public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903498, 2130903507, 2130903508, 2130903509, 2130904095};
    public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] GradientColorItem = {16843173, 16844052};
    public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130903468, 2130903469, 2130903470, 2130903471, 2130903472, 2130903606, 2130903869, 2130903913, 2130903924};
}
