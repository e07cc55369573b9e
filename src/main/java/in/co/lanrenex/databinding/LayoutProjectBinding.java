/*
 * Abstract binding base for a project card. It holds three final view fields that the subclass
 * fills at construction, plus four @Bindable variables. The getters here just return the stored
 * field. The setters are left to the subclass, which records each change in its dirty flags and
 * schedules a rebind.
 */
package in.co.lanrenex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import in.co.lanrenex.data.db.entities.ProjCacheEntity;

/**
 * One project card. The adapter sets the four variables; the layout shows the project's name and
 * status and the three counts from them.
 */
public abstract class LayoutProjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvRole;

  /**
   * Null is allowed; the subclass then shows no name and the not-active text.
   */
  @Bindable
  protected ProjCacheEntity mProj;

  @Bindable
  protected String mActiveForms;

  @Bindable
  protected String mDataCollected;

  @Bindable
  protected String mAssignedAreas;

  protected LayoutProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMenu, ProgressBar progressBar, TextView tvRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMenu = ivMenu;
    this.progressBar = progressBar;
    this.tvRole = tvRole;
  }

  /**
   * Abstract so that the subclass can store the value and also flag the affected views. Writing
   * mProj directly would change the getter's result without refreshing the card.
   */
  public abstract void setProj(@Nullable ProjCacheEntity proj);

  @Nullable
  public ProjCacheEntity getProj() {
    return mProj;
  }

  public abstract void setActiveForms(@Nullable String activeForms);

  @Nullable
  public String getActiveForms() {
    return mActiveForms;
  }

  public abstract void setDataCollected(@Nullable String dataCollected);

  @Nullable
  public String getDataCollected() {
    return mDataCollected;
  }

  public abstract void setAssignedAreas(@Nullable String assignedAreas);

  @Nullable
  public String getAssignedAreas() {
    return mAssignedAreas;
  }
}
