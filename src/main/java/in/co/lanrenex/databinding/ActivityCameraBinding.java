/*
 * Declares typed, non-null references to the views of the camera screen layout: two floating
 * action buttons, an image button, an image view and a CameraX preview view. The constructor sets
 * each one once from the views its subclass resolves. The class holds no bindable variables, so
 * its only role is to give screen code direct access to these views.
 */
package in.co.lanrenex.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fbNo;

  @NonNull
  public final FloatingActionButton fbYes;

  @NonNull
  public final ImageButton ibCamera;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final PreviewView viewFinder;

  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fbNo, FloatingActionButton fbYes, ImageButton ibCamera,
      AppCompatImageView ivImage, PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbNo = fbNo;
    this.fbYes = fbYes;
    this.ibCamera = ibCamera;
    this.ivImage = ivImage;
    this.viewFinder = viewFinder;
  }
}
