package com.obrezo.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Handles the outcome of the permission request made before picking a card image.
 */
class CardMakerMega$14 implements MultiplePermissionsListener {
    final CardMakerMega fragment;

    CardMakerMega$14(final CardMakerMega fragment) {
        this.fragment = fragment;
    }

    public void onPermissionRationaleShouldBeShown(final List<PermissionRequest> list, final PermissionToken permissionToken) {
        // Continuing without a rationale lets the system prompt appear again straight away.
        permissionToken.continuePermissionRequest();
    }

    public void onPermissionsChecked(final MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            // The chooser opens only when every requested permission was granted. Its result comes
            // back with request code 1.
            this.fragment.startActivityForResult(this.fragment.getPickImageChooserIntent(this.fragment.getContext().getPackageManager(), this.fragment.outputFileUri), 1);
        }
        // This is checked separately, not as an else. Once a permission is permanently denied the
        // system no longer prompts, so the user is sent to the app's settings page.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            Toast.makeText(this.fragment.getContext(), "Please Enable Permissions", 0).show();
            final Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", this.fragment.getContext().getPackageName(), null));
            this.fragment.startActivity(intent);
        }
    }
}
