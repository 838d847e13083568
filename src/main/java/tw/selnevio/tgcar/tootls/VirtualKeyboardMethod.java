/*
 * Hides the soft keyboard by asking the InputMethodManager, taken from the view's context, to hide
 * input for the EditText's window token.
 */
package tw.selnevio.tgcar.tootls;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class VirtualKeyboardMethod {
    public static void close(View v, EditText input) {
        InputMethodManager mInputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }
}
