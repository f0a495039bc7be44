// Stand-in for the support library's Fragment, keeping the shortened names its callers use,
// built over the platform's android.app.Fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

public class Fragment extends android.app.Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c(savedInstanceState);
    }

    /** onCreate. */
    public void c(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        ra();
    }

    /** onResume. */
    public void ra() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        oa();
    }

    /** onDestroy. */
    public void oa() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        m(isVisibleToUser);
    }

    /** setUserVisibleHint. */
    public void m(boolean isVisibleToUser) {
    }

    /** setArguments. */
    public void m(Bundle args) {
        setArguments(args);
    }

    /** getActivity. */
    public Activity f() {
        return getActivity();
    }

    /** getContext. */
    public Context t() {
        return getContext();
    }

    /** getResources. */
    public Resources I() {
        return getResources();
    }

    /** startActivity. */
    public void a(Intent intent) {
        startActivity(intent);
    }
}
