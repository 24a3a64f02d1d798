// Stand-in for androidx.fragment.app.FragmentManager: a type handed to the pager adapter; no fragments are managed.
package androidx.fragment.app;

/**
 * Has no members here; the androidx class manages fragments.
 */
public class FragmentManager {
}
