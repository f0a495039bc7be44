/*
 * On a() it calls PermissionFragment.startPermissionRequest with the fragment given at
 * construction, so the request runs for that fragment.
 */
package app.theme.setup;

import d.c.a.a.l;

/**
 * Runs when the storage and location slide is left with a permission missing: asks again.
 */
public class StatusListener implements l {

    public final PermissionFragment fragment;

    public StatusListener(PermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        PermissionFragment.startPermissionRequest(fragment);
    }
}
