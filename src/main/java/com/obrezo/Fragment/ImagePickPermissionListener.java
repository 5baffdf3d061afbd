/*
 * Handles the outcome of a Dexter multi-permission request for the CardMakerNeo fragment that
 * created it. If every requested permission is granted, it builds an image-picker chooser from the
 * fragment's package manager and its outputFileUri, and starts it for a result. If any permission
 * is permanently denied, it shows a toast and opens the system's details screen for this app. When
 * Dexter asks for a rationale, the request simply continues without any extra explanation.
 */
package com.obrezo.Fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class ImagePickPermissionListener implements MultiplePermissionsListener {
    final CardMakerNeo fragment;

    ImagePickPermissionListener(final CardMakerNeo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            PackageManager packageManager = fragment.getContext().getPackageManager();
            // The chosen image comes back through the fragment's onActivityResult, tagged with
            // request code 1.
            fragment.startActivityForResult(fragment.getPickImageChooserIntent(packageManager, fragment.outputFileUri), 1);
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            Toast.makeText(fragment.getContext(), "Please Enable Permissions", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A "package" URI carrying the app's own package name makes the details screen show
            // this app rather than a generic settings list.
            Uri uri = Uri.fromParts("package", fragment.getContext().getPackageName(), null);
            intent.setData(uri);
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing the token lets the system prompt appear again straight away, with no
        // app-specific explanation first.
        token.continuePermissionRequest();
    }
}
