/*
 * Base of the map survey screen binding: it keeps final handles to the floating form button, the
 * progress bar and the web view, as the subclass passes them in.
 */
package in.co.lanrenex.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Typed handles to the map survey screen: the page that draws the map, the new-survey button and
 * the progress bar.
 */
public abstract class ActivityMapSurveyBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fbFormBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Parameters follow the field order, and the subclass's super call must match it.
   */
  protected ActivityMapSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fbFormBtn, ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbFormBtn = fbFormBtn;
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
