/*
 * Binds four views of a layout inflated straight into a caller-supplied parent, which becomes the
 * binding's root, typed only as View. inflate attaches the layout's content to parent and calls
 * bind on parent; bind looks up llTitleContainer, pbProgress, tvSubTitle and tvTitle in that order
 * and throws a NullPointerException naming the first one not found.
 */
package com.melrovio.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.ru.R;

public final class CustomStartConsultationViewBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, which after inflate is the parent itself, so getRoot returns
   * the container rather than a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private CustomStartConsultationViewBinding(@NonNull View rootView,
      @NonNull LinearLayout llTitleContainer, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTitleContainer = llTitleContainer;
    this.pbProgress = pbProgress;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag: the two-argument LayoutInflater.inflate attaches to a non-null
   * parent, so parent must be present and the explicit check enforces it before inflation starts.
   */
  @NonNull
  public static CustomStartConsultationViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_start_consultation_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomStartConsultationViewBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.llTitleContainer;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CustomStartConsultationViewBinding(rootView, llTitleContainer, pbProgress,
          tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
