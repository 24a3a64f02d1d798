// Stand-in for androidx.appcompat.app.AppCompatActivity: the platform Activity plus getSupportFragmentManager().
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * Extends Activity, not FragmentActivity as androidx does.
 */
public class AppCompatActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager();

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }
}
