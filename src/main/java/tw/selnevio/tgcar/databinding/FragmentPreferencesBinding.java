/*
 * Wraps the views of the fragment_preferences layout in one object so callers reach each widget
 * through a typed final field instead of repeated lookups. Callers start from inflate, or from
 * bind with a view that is already inflated. inflate builds the view tree and hands its root to
 * bind, which looks up every required child by ID in a fixed order and only then calls the private
 * constructor. If any lookup comes back null, bind throws before any binding object exists, so a
 * returned instance has every field set.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;

import tw.selnevio.tgcar.R;

public final class FragmentPreferencesBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's top element must be that
   * type or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a view: bind finds the view under R.id.app_bottom_main and
   * passes it to AppBottomMainBinding.bind.
   */
  @NonNull
  public final AppBottomMainBinding appBottomMain;

  @NonNull
  public final AppCompatImageView btnBell;

  @NonNull
  public final MaterialButton btnChooseMgsDistrict;

  @NonNull
  public final ConstraintLayout clBell;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final AppCompatImageView iconBell;

  @NonNull
  public final AppCompatImageView iconMsg;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final Slider locationRangeSlider;

  /**
   * A RangeSlider can carry several thumb values, unlike the single-valued Slider above.
   */
  @NonNull
  public final RangeSlider rangeSliderTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView txtBellSubtitle;

  @NonNull
  public final TextView txtBellTitle;

  @NonNull
  public final TextView txtLocationRange;

  @NonNull
  public final TextView txtMsgSubtitle;

  @NonNull
  public final TextView txtMsgTitle;

  @NonNull
  public final TextView txtNewsTitle;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view first.
   */
  private FragmentPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBottomMainBinding appBottomMain, @NonNull AppCompatImageView btnBell,
      @NonNull MaterialButton btnChooseMgsDistrict, @NonNull ConstraintLayout clBell,
      @NonNull ConstraintLayout clMsg, @NonNull AppCompatImageView iconBell,
      @NonNull AppCompatImageView iconMsg, @NonNull LinearLayoutCompat llTop,
      @NonNull Slider locationRangeSlider, @NonNull RangeSlider rangeSliderTime,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull TextView txtBellSubtitle,
      @NonNull TextView txtBellTitle, @NonNull TextView txtLocationRange,
      @NonNull TextView txtMsgSubtitle, @NonNull TextView txtMsgTitle,
      @NonNull TextView txtNewsTitle, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.appBottomMain = appBottomMain;
    this.btnBell = btnBell;
    this.btnChooseMgsDistrict = btnChooseMgsDistrict;
    this.clBell = clBell;
    this.clMsg = clMsg;
    this.iconBell = iconBell;
    this.iconMsg = iconMsg;
    this.llTop = llTop;
    this.locationRangeSlider = locationRangeSlider;
    this.rangeSliderTime = rangeSliderTime;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.txtBellSubtitle = txtBellSubtitle;
    this.txtBellTitle = txtBellTitle;
    this.txtLocationRange = txtLocationRange;
    this.txtMsgSubtitle = txtMsgSubtitle;
    this.txtMsgTitle = txtMsgTitle;
    this.txtNewsTitle = txtNewsTitle;
    this.txtTime = txtTime;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout type, and returns the same object
   * bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the layout's root have nothing to build
   * LayoutParams from, so LayoutInflater ignores them.
   */
  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater always gets false here, so the parent only supplies LayoutParams and the
   * returned view is the layout's own top view, not the parent. The attachToParent flag is applied
   * afterwards with addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss. For example, if both btnBell and clMsg
   * are absent, id still holds R.id.btnBell when the block is left, so the message names only
   * btnBell.
   */
  @NonNull
  public static FragmentPreferencesBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.app_bottom_main;
      View appBottomMain = ViewBindings.findChildViewById(rootView, id);
      if (appBottomMain == null) {
        break missingId;
      }
      AppBottomMainBinding binding_appBottomMain = AppBottomMainBinding.bind(appBottomMain);

      id = R.id.btnBell;
      AppCompatImageView btnBell = ViewBindings.findChildViewById(rootView, id);
      if (btnBell == null) {
        break missingId;
      }

      id = R.id.btnChooseMgsDistrict;
      MaterialButton btnChooseMgsDistrict = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseMgsDistrict == null) {
        break missingId;
      }

      id = R.id.clBell;
      ConstraintLayout clBell = ViewBindings.findChildViewById(rootView, id);
      if (clBell == null) {
        break missingId;
      }

      id = R.id.clMsg;
      ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.iconBell;
      AppCompatImageView iconBell = ViewBindings.findChildViewById(rootView, id);
      if (iconBell == null) {
        break missingId;
      }

      id = R.id.iconMsg;
      AppCompatImageView iconMsg = ViewBindings.findChildViewById(rootView, id);
      if (iconMsg == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.locationRangeSlider;
      Slider locationRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (locationRangeSlider == null) {
        break missingId;
      }

      id = R.id.rangeSliderTime;
      RangeSlider rangeSliderTime = ViewBindings.findChildViewById(rootView, id);
      if (rangeSliderTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.txtBellSubtitle;
      TextView txtBellSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBellSubtitle == null) {
        break missingId;
      }

      id = R.id.txtBellTitle;
      TextView txtBellTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBellTitle == null) {
        break missingId;
      }

      id = R.id.txtLocationRange;
      TextView txtLocationRange = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationRange == null) {
        break missingId;
      }

      id = R.id.txtMsgSubtitle;
      TextView txtMsgSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgSubtitle == null) {
        break missingId;
      }

      id = R.id.txtMsgTitle;
      TextView txtMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgTitle == null) {
        break missingId;
      }

      id = R.id.txtNewsTitle;
      TextView txtNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNewsTitle == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so all constructor arguments are
      // non-null.
      return new FragmentPreferencesBinding((ConstraintLayout) rootView, binding_appBottomMain,
          btnBell, btnChooseMgsDistrict, clBell, clMsg, iconBell, iconMsg, llTop,
          locationRangeSlider, rangeSliderTime, tvEndTime, tvStartTime, txtBellSubtitle, txtBellTitle,
          txtLocationRange, txtMsgSubtitle, txtMsgTitle, txtNewsTitle, txtTime);
    }
    // getResourceName turns the numeric ID into a package:type/entry name; it throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message ends in the resolved
    // name, such as id/btnBell.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
