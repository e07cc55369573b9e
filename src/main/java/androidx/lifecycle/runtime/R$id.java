/*
 * Declares a single int resource id constant, view_tree_lifecycle_owner, for other code to look
 * up.
 */
package androidx.lifecycle.runtime;

public final class R$id {
    public static final int view_tree_lifecycle_owner = 2131231442;
}
