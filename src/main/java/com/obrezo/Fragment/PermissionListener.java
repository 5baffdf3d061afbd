/*
 * Handles the result of a multi-permission request made through Dexter on behalf of the card
 * fragment. When every requested permission is granted, it launches the fragment's image chooser
 * intent. When any permission is permanently denied, it shows a toast and opens the app's system
 * settings page so the user can enable it there.
 */
package com.obrezo.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class PermissionListener implements MultiplePermissionsListener {
    final CardMakerRainbow fragment;

    PermissionListener(CardMakerRainbow fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // The chooser result comes back to the fragment's onActivityResult with request code
            // 1, and the fragment's outputFileUri is handed to the chooser builder.
            fragment.startActivityForResult(fragment.getPickImageChooserIntent(fragment.getContext().getPackageManager(),fragment.outputFileUri), 1);


        }
        // This is checked on its own, not as an else. A report with some denials but none
        // permanent triggers neither branch.
        if (report.isAnyPermissionPermanentlyDenied()) {
            // User has denied permission and checked 'Never ask again'
            // You need to send him to the Settings to manually set the permission
            Toast.makeText(fragment.getContext(), "Please Enable Permissions", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package-scheme URI points the app details screen at this app.
            intent.setData(Uri.fromParts("package", fragment.getContext().getPackageName(), null));
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // No rationale UI is shown; continuing the token lets the permission request proceed
        // straight away.
        token.continuePermissionRequest();
    }
}
