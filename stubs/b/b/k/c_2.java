// Stand-in for androidx AlertDialog and its Builder (shrunk names b.b.k.c_2, c_2.a_2): hands on to the platform AlertDialog.
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;

public final class c_2 {
    public static class a_2 {
        private final AlertDialog.Builder builder;

        public a_2(Context context) { builder = new AlertDialog.Builder(context); }
        public a_2 c(int messageId) { builder.setMessage(messageId); return this; }
        public a_2 e(int textId, OnClickListener listener) { builder.setPositiveButton(textId, listener); return this; }
        public a_2 d(int textId, OnClickListener listener) { builder.setNegativeButton(textId, listener); return this; }
        public a_2 b(boolean cancelable) { builder.setCancelable(cancelable); return this; }
        /**
         * Gives the platform AlertDialog, where the androidx builder's show returns an androidx
         * AlertDialog.
         */
        public AlertDialog g() { return builder.show(); }
    }
}
