/*
 * Binds the fragment_news layout to typed fields so callers reach its views without repeated
 * lookups. Either inflate overload inflates the layout and hands its root to bind. bind resolves
 * nineteen child views by id and passes them, with the root, to the private constructor. An
 * instance exists only after every lookup has succeeded, so each field is non-null and fixed for
 * the life of the object. getRoot returns the ConstraintLayout at the top of the tree, and no
 * state is shared between instances.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.R;
import tw.selnevio.tgcar.util.custom.filteredittext.NormalInputEditText;

/**
 * Each inflate or bind call produces a new instance that refers only to the views of the tree it
 * was given.
 */
public final class FragmentNewsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnAreaMsg;

  @NonNull
  public final AppCompatImageView btnReceiveMsg;

  @NonNull
  public final AppCompatImageView btnSearchNews;

  /**
   * Resolved from R.id.ed_news, the one id in this layout whose name differs from its field name.
   */
  @NonNull
  public final NormalInputEditText edNews;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat llNormal;

  @NonNull
  public final LinearLayoutCompat llSwitch;

  @NonNull
  public final LinearLayout llTab0;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTopSearch;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final TextView txtClearanceNews;

  @NonNull
  public final TextView txtEnvironmentalNews;

  @NonNull
  public final TextView txtMunicipalNews;

  @NonNull
  public final View viewIndicatorClearanceNews;

  @NonNull
  public final View viewIndicatorEnvironmentalNews;

  @NonNull
  public final View viewIndicatorMunicipalNews;

  /**
   * Private, so the only way to get an instance is bind, which passes views it has already checked
   * for null; the parameter order must match the call at the end of bind.
   */
  private FragmentNewsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnAreaMsg,
      @NonNull AppCompatImageView btnReceiveMsg, @NonNull AppCompatImageView btnSearchNews,
      @NonNull NormalInputEditText edNews, @NonNull View line, @NonNull LinearLayoutCompat llBottom,
      @NonNull LinearLayoutCompat llNormal, @NonNull LinearLayoutCompat llSwitch,
      @NonNull LinearLayout llTab0, @NonNull LinearLayout llTab1, @NonNull LinearLayout llTab2,
      @NonNull LinearLayout llTopSearch, @NonNull RecyclerView rvNews,
      @NonNull TextView txtClearanceNews, @NonNull TextView txtEnvironmentalNews,
      @NonNull TextView txtMunicipalNews, @NonNull View viewIndicatorClearanceNews,
      @NonNull View viewIndicatorEnvironmentalNews, @NonNull View viewIndicatorMunicipalNews) {
    this.rootView = rootView;
    this.btnAreaMsg = btnAreaMsg;
    this.btnReceiveMsg = btnReceiveMsg;
    this.btnSearchNews = btnSearchNews;
    this.edNews = edNews;
    this.line = line;
    this.llBottom = llBottom;
    this.llNormal = llNormal;
    this.llSwitch = llSwitch;
    this.llTab0 = llTab0;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTopSearch = llTopSearch;
    this.rvNews = rvNews;
    this.txtClearanceNews = txtClearanceNews;
    this.txtEnvironmentalNews = txtEnvironmentalNews;
    this.txtMunicipalNews = txtMunicipalNews;
    this.viewIndicatorClearanceNews = viewIndicatorClearanceNews;
    this.viewIndicatorEnvironmentalNews = viewIndicatorEnvironmentalNews;
    this.viewIndicatorMunicipalNews = viewIndicatorMunicipalNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container produces LayoutParams for the layout's root, and the
   * caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. A non-null parent
    // still supplies LayoutParams for the root. Attaching inside inflate would instead return the
    // parent, not the layout root, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception is thrown after
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump to the error path below with id still holding
    // the view that was not found; reaching the return means all nineteen were found.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported:
      // with both rvNews and txtMunicipalNews absent, id is still R.id.rvNews at the break.
      id = R.id.btnAreaMsg;
      AppCompatImageView btnAreaMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnAreaMsg == null) {
        break missingId;
      }

      id = R.id.btnReceiveMsg;
      AppCompatImageView btnReceiveMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveMsg == null) {
        break missingId;
      }

      id = R.id.btnSearchNews;
      AppCompatImageView btnSearchNews = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchNews == null) {
        break missingId;
      }

      id = R.id.ed_news;
      NormalInputEditText edNews = ViewBindings.findChildViewById(rootView, id);
      if (edNews == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llNormal;
      LinearLayoutCompat llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.llSwitch;
      LinearLayoutCompat llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.llTab0;
      LinearLayout llTab0 = ViewBindings.findChildViewById(rootView, id);
      if (llTab0 == null) {
        break missingId;
      }

      id = R.id.llTab1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.llTab2;
      LinearLayout llTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.llTopSearch;
      LinearLayout llTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (llTopSearch == null) {
        break missingId;
      }

      id = R.id.rvNews;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.txtClearanceNews;
      TextView txtClearanceNews = ViewBindings.findChildViewById(rootView, id);
      if (txtClearanceNews == null) {
        break missingId;
      }

      id = R.id.txtEnvironmentalNews;
      TextView txtEnvironmentalNews = ViewBindings.findChildViewById(rootView, id);
      if (txtEnvironmentalNews == null) {
        break missingId;
      }

      id = R.id.txtMunicipalNews;
      TextView txtMunicipalNews = ViewBindings.findChildViewById(rootView, id);
      if (txtMunicipalNews == null) {
        break missingId;
      }

      id = R.id.viewIndicatorClearanceNews;
      View viewIndicatorClearanceNews = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorClearanceNews == null) {
        break missingId;
      }

      id = R.id.viewIndicatorEnvironmentalNews;
      View viewIndicatorEnvironmentalNews = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorEnvironmentalNews == null) {
        break missingId;
      }

      id = R.id.viewIndicatorMunicipalNews;
      View viewIndicatorMunicipalNews = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorMunicipalNews == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root view that does
      // contain all nineteen ids throws ClassCastException here.
      return new FragmentNewsBinding((ConstraintLayout) rootView, btnAreaMsg, btnReceiveMsg,
          btnSearchNews, edNews, line, llBottom, llNormal, llSwitch, llTab0, llTab1, llTab2,
          llTopSearch, rvNews, txtClearanceNews, txtEnvironmentalNews, txtMunicipalNews,
          viewIndicatorClearanceNews, viewIndicatorEnvironmentalNews, viewIndicatorMunicipalNews);
    }
    // getResourceName gives the full package:type/entry form, e.g. tw.selnevio.tgcar:id/rvNews when the
    // list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so bind never yields null. Example message: "Missing required
    // view with ID: tw.selnevio.tgcar:id/rvNews".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
