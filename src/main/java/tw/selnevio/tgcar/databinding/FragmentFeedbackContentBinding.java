/*
 * Binds the fragment_feedback_content layout, a screen of text labels, input fields, two
 * list-dialog pickers, an image and two buttons, to typed final fields. inflate creates the view
 * tree and delegates to bind. bind runs 25 id lookups in sequence and then passes every result to
 * the private constructor in one positional call. If any lookup returns null, bind skips
 * construction and throws NullPointerException naming that id. Fields, constructor parameters and
 * lookups all follow the same order, which is the order the id names sort in as text.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.R;
import tw.selnevio.tgcar.util.custom.ListDialogTextView;
import tw.selnevio.tgcar.util.custom.filteredittext.EmailInputEditText;
import tw.selnevio.tgcar.util.custom.filteredittext.NormalInputEditText;

public final class FragmentFeedbackContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fourteen TextView fields from a1 to a9 follow their ids with underscores dropped and the
   * next character upper-cased: a3_1 becomes a31, a3_x1 becomes a3X1 and a4_1x becomes a41x.
   * Because the ordering is textual, a10 sits between a1 and a2.
   */
  @NonNull
  public final TextView a1;

  @NonNull
  public final TextView a10;

  @NonNull
  public final TextView a2;

  @NonNull
  public final TextView a3;

  @NonNull
  public final TextView a31;

  @NonNull
  public final TextView a3X1;

  @NonNull
  public final TextView a4;

  @NonNull
  public final TextView a41;

  @NonNull
  public final TextView a41x;

  @NonNull
  public final TextView a5;

  @NonNull
  public final TextView a6;

  @NonNull
  public final TextView a7;

  @NonNull
  public final TextView a8;

  @NonNull
  public final TextView a9;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnConfirm;

  /**
   * The input fields use two custom EditText types. edEmail is an EmailInputEditText, and
   * edContent, edName, edPhone and edTitle are NormalInputEditText.
   */
  @NonNull
  public final NormalInputEditText edContent;

  @NonNull
  public final EmailInputEditText edEmail;

  @NonNull
  public final NormalInputEditText edName;

  @NonNull
  public final NormalInputEditText edPhone;

  @NonNull
  public final NormalInputEditText edTitle;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ListDialogTextView lDCategory;

  @NonNull
  public final ListDialogTextView lDDistrict;

  @NonNull
  public final TextView textView11;

  /**
   * The parameters are positional, and many share a type. Swapping two TextView arguments, such as
   * a10 and a2, still compiles but binds each field to the wrong view. Any added view must be
   * placed at the same position in the fields, this signature, the assignments and the call in
   * bind.
   */
  private FragmentFeedbackContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView a1,
      @NonNull TextView a10, @NonNull TextView a2, @NonNull TextView a3, @NonNull TextView a31,
      @NonNull TextView a3X1, @NonNull TextView a4, @NonNull TextView a41,
      @NonNull TextView a41x, @NonNull TextView a5, @NonNull TextView a6, @NonNull TextView a7,
      @NonNull TextView a8, @NonNull TextView a9, @NonNull Button btnClear,
      @NonNull Button btnConfirm, @NonNull NormalInputEditText edContent,
      @NonNull EmailInputEditText edEmail, @NonNull NormalInputEditText edName,
      @NonNull NormalInputEditText edPhone, @NonNull NormalInputEditText edTitle,
      @NonNull ImageView imageView9, @NonNull ListDialogTextView lDCategory,
      @NonNull ListDialogTextView lDDistrict, @NonNull TextView textView11) {
    this.rootView = rootView;
    this.a1 = a1;
    this.a10 = a10;
    this.a2 = a2;
    this.a3 = a3;
    this.a31 = a31;
    this.a3X1 = a3X1;
    this.a4 = a4;
    this.a41 = a41;
    this.a41x = a41x;
    this.a5 = a5;
    this.a6 = a6;
    this.a7 = a7;
    this.a8 = a8;
    this.a9 = a9;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.edContent = edContent;
    this.edEmail = edEmail;
    this.edName = edName;
    this.edPhone = edPhone;
    this.edTitle = edTitle;
    this.imageView9 = imageView9;
    this.lDCategory = lDCategory;
    this.lDDistrict = lDDistrict;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for its layout params but never attached by the inflater.
   * When attachToParent is true, parent.addView does the attaching, and a null parent then throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentFeedbackContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feedback_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackContentBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the id being searched, so a break leaves it naming the
    // failed view. Only the first missing view is reported. For a layout that lacks both a4 and
    // edName, the message names a4, because a4 is searched earlier.
    missingId: {
      id = R.id.a1;
      TextView a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      id = R.id.a10;
      TextView a10 = ViewBindings.findChildViewById(rootView, id);
      if (a10 == null) {
        break missingId;
      }

      id = R.id.a2;
      TextView a2 = ViewBindings.findChildViewById(rootView, id);
      if (a2 == null) {
        break missingId;
      }

      id = R.id.a3;
      TextView a3 = ViewBindings.findChildViewById(rootView, id);
      if (a3 == null) {
        break missingId;
      }

      // This id contains an underscore, so the local and field name become a31.
      id = R.id.a3_1;
      TextView a31 = ViewBindings.findChildViewById(rootView, id);
      if (a31 == null) {
        break missingId;
      }

      id = R.id.a3_x1;
      TextView a3X1 = ViewBindings.findChildViewById(rootView, id);
      if (a3X1 == null) {
        break missingId;
      }

      id = R.id.a4;
      TextView a4 = ViewBindings.findChildViewById(rootView, id);
      if (a4 == null) {
        break missingId;
      }

      id = R.id.a4_1;
      TextView a41 = ViewBindings.findChildViewById(rootView, id);
      if (a41 == null) {
        break missingId;
      }

      id = R.id.a4_1x;
      TextView a41x = ViewBindings.findChildViewById(rootView, id);
      if (a41x == null) {
        break missingId;
      }

      id = R.id.a5;
      TextView a5 = ViewBindings.findChildViewById(rootView, id);
      if (a5 == null) {
        break missingId;
      }

      id = R.id.a6;
      TextView a6 = ViewBindings.findChildViewById(rootView, id);
      if (a6 == null) {
        break missingId;
      }

      id = R.id.a7;
      TextView a7 = ViewBindings.findChildViewById(rootView, id);
      if (a7 == null) {
        break missingId;
      }

      id = R.id.a8;
      TextView a8 = ViewBindings.findChildViewById(rootView, id);
      if (a8 == null) {
        break missingId;
      }

      id = R.id.a9;
      TextView a9 = ViewBindings.findChildViewById(rootView, id);
      if (a9 == null) {
        break missingId;
      }

      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edContent;
      NormalInputEditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.edEmail;
      EmailInputEditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edName;
      NormalInputEditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.edPhone;
      NormalInputEditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.edTitle;
      NormalInputEditText edTitle = ViewBindings.findChildViewById(rootView, id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.lDCategory;
      ListDialogTextView lDCategory = ViewBindings.findChildViewById(rootView, id);
      if (lDCategory == null) {
        break missingId;
      }

      id = R.id.lDDistrict;
      ListDialogTextView lDDistrict = ViewBindings.findChildViewById(rootView, id);
      if (lDDistrict == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException. The 25
      // arguments after it must stay in the constructor's parameter order.
      return new FragmentFeedbackContentBinding((ConstraintLayout) rootView, a1, a10, a2, a3, a31,
          a3X1, a4, a41, a41x, a5, a6, a7, a8, a9, btnClear, btnConfirm, edContent, edEmail, edName,
          edPhone, edTitle, imageView9, lDCategory, lDDistrict, textView11);
    }
    // getResourceName gives a readable form of the int id, such as
    // tw.selnevio.tgcar:id/btnConfirm, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
