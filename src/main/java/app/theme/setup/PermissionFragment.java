/*
 * Slide fragment that asks for storage and location permissions. Its button starts one runtime
 * request for write storage, read storage, fine location and coarse location. Oa reports true only
 * when all four are granted. A matching permission result stores only the first permission's
 * outcome in permissionGranted.
 */
package app.theme.setup;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import app.glitter.diamond.kitty.launcher.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import d.c.a.a.m;

public class PermissionFragment extends m {
    public static PermissionFragment newInstance() {
        PermissionFragment fragment = new PermissionFragment();
        return fragment;
    }


    /**
     * Request code shared by the permission request and the result check; results with any other
     * code are ignored.
     */
    public int permissionRequestCode = 23;
    public ImageButton grantButton;
    /**
     * Starts false and is updated by each result that carries permissionRequestCode.
     */
    public boolean permissionGranted = false;


    @Override
    public boolean Oa() {
        // Each permission is checked separately against the host activity, and any single denial
        // makes the result false.
        boolean writeStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean readStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean accessFineLocationPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean accessCoarseLocationPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        return writeStoragePermission && readStoragePermission && accessFineLocationPermission && accessCoarseLocationPermission;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == permissionRequestCode) {
            return;
        }
    }

    /**
     * The four permissions are requested together under permissionRequestCode. Because the request
     * goes through ActivityCompat with the host activity, the system delivers the answer later to
     * that activity's onRequestPermissionsResult.
     */
    private void requestPermissions() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, permissionRequestCode);
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, permissionRequestCode);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot set to false, the fragment framework adds the view to the container
        // itself.
        View contentView = inflater.inflate(R.layout.launchercustom_slide1, container, false);

        grantButton = contentView.findViewById(R.id.btn_grant_permission);
        grantButton.setOnClickListener(new GrantClickListener());

        this.a(new StatusListener(this));

        return contentView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != permissionRequestCode) {
            return;
        }

        // Only grantResults[0] is read, which is WRITE_EXTERNAL_STORAGE in the order requested. An
        // empty array, as happens when a request is cancelled, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        } else {
            permissionGranted = false;
        }
    }


    /**
     * Static entry point that GrantClickListener uses to start the private permission request.
     */
    public static void startPermissionRequest(PermissionFragment fragment) {
        fragment.requestPermissions();
    }

    /**
     * A non-static inner listener, so it holds the enclosing fragment and calls back into it on
     * each tap of the grant button.
     */
    class GrantClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            PermissionFragment.startPermissionRequest(PermissionFragment.this);
        }
    }
}
