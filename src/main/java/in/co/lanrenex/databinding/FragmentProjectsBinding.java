/*
 * Abstract base of the projects layout's binding. It holds final references to the list, its
 * refresh container and the empty-state text, which the subclass constructor sets once. The static
 * inflate builds the concrete binding for the fragment_projects layout via
 * ViewDataBinding.inflateInternal.
 */
package in.co.lanrenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.co.lanrenex.R;

/**
 * Typed handles to the projects tab: the pull-to-refresh list and its empty text.
 */
public abstract class FragmentProjectsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvProjList;

  @NonNull
  public final SwipeRefreshLayout srlProj;

  @NonNull
  public final TextView tvNoProj;

  /**
   * The three views arrive already typed in this order, because the subclass casts slots 1, 2 and
   * 3 of its mapped array to match.
   */
  protected FragmentProjectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvProjList, SwipeRefreshLayout srlProj, TextView tvNoProj) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProjList = rvProjList;
    this.srlProj = srlProj;
    this.tvNoProj = tvNoProj;
  }

  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentProjectsBinding>inflateInternal(inflater, R.layout.fragment_projects,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
