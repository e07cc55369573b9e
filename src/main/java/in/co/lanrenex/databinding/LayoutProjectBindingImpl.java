/*
 * Concrete project-card binding that writes five text views from four variables. Each setter
 * stores its value, ORs one bit into the dirty-flag word and requests a rebind. executeBindings
 * takes and clears the whole word under the lock. For each view, it then tests the bit of the
 * variable that view depends on, together with the 0x10 bit that invalidateAll sets. So a full
 * invalidation rewrites every view, while a single setter rewrites only its own.
 */
package in.co.lanrenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.co.lanrenex.BR;
import in.co.lanrenex.R;
import in.co.lanrenex.data.db.entities.ProjCacheEntity;

public class LayoutProjectBindingImpl extends LayoutProjectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 5 are the text views tagged binding_1 to binding_5 in the layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivMenu, 6);
    sViewsWithIds.put(R.id.progressBar, 7);
    sViewsWithIds.put(R.id.tvRole, 8);
  }
  // views
  @NonNull
  private final CardView mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  @NonNull
  private final TextView mboundView5;

  /**
   * flag 0 (0x1L): proj
   * flag 1 (0x2L): activeForms
   * flag 2 (0x4L): dataCollected
   * flag 3 (0x8L): assignedAreas
   * flag 4 (0x10L): null
   */
  private long mDirtyFlags = -1L;

  public LayoutProjectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root, the five expression-bound text views at 1 to 5, and the three views
    // with ids at 6 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private LayoutProjectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[6]
        , (ProgressBar) bindings[7]
        , (TextView) bindings[8]
        );
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the 0x10 bit, which every mask in executeBindings includes, so this one value
      // stands for all variables being dirty. Replacing the word rather than OR-ing loses nothing,
      // because 0x10 already covers every earlier bit.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for an unknown id, so a caller can tell that this layout does not declare the
    // variable. A value of the wrong type for a known id fails the cast with ClassCastException,
    // while null passes through.
    boolean variableSet = true;
    if (BR.proj == variableId) {
      setProj((ProjCacheEntity) variable);
    } else if (BR.activeForms == variableId) {
      setActiveForms((String) variable);
    } else if (BR.dataCollected == variableId) {
      setDataCollected((String) variable);
    } else if (BR.assignedAreas == variableId) {
      setAssignedAreas((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setProj(@Nullable ProjCacheEntity Proj) {
    this.mProj = Proj;
    synchronized(this) {
      // Bit 0x1 marks the project as changed. The lock keeps this read-modify-write of the flag
      // word from interleaving with executeBindings copying and clearing it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.proj);
    super.requestRebind();
  }

  public void setActiveForms(@Nullable String ActiveForms) {
    this.mActiveForms = ActiveForms;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.activeForms);
    super.requestRebind();
  }

  public void setDataCollected(@Nullable String DataCollected) {
    this.mDataCollected = DataCollected;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.dataCollected);
    super.requestRebind();
  }

  public void setAssignedAreas(@Nullable String AssignedAreas) {
    this.mAssignedAreas = AssignedAreas;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.assignedAreas);
    super.requestRebind();
  }

  /**
   * The variables are plain values, not observables, so no field change asks for a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The word is copied and zeroed in one locked step. A setter that runs during the view
      // writes therefore sets a fresh bit and triggers another pass, rather than being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProjCacheEntity proj = mProj;
    String activeForms = mActiveForms;
    String dataCollected = mDataCollected;
    String assignedAreas = mAssignedAreas;
    String projName = null;
    boolean projIsActive = false;
    String projIsActiveMboundView2Active = null;

    // 0x11 is proj's bit 0x1 plus the invalidate-all bit 0x10. After invalidateAll the word is
    // 0x10, so 0x10 & 0x11 is non-zero and this branch runs even before any setter has been
    // called.
    if ((dirtyFlags & 0x11L) != 0) {
      // With a null project the name stays null and projIsActive stays false, so the card shows no
      // name and the not-active string.
      if (proj != null) {
        // read proj.name and proj.isActive
        projName = proj.getName();
        projIsActive = proj.isActive();
      }
      // @{proj.isActive ? @string/active : @string/not_active}
      projIsActiveMboundView2Active = projIsActive
          ? mboundView2.getResources().getString(R.string.active)
          : mboundView2.getResources().getString(R.string.not_active);
    }
    // batch finished
    if ((dirtyFlags & 0x11L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, projName);
      TextViewBindingAdapter.setText(this.mboundView2, projIsActiveMboundView2Active);
    }
    // 0x12 is activeForms' bit 0x2 with 0x10. For example, a lone setActiveForms leaves the word
    // at 0x2, so only this branch passes: 0x2 & 0x11 is 0, 0x2 & 0x12 is 0x2, and 0x2 & 0x14 and
    // 0x2 & 0x18 are both 0.
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView3, activeForms);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView4, dataCollected);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView5, assignedAreas);
    }
  }
}
