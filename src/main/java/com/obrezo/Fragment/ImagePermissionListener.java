/*
 * Receives Dexter's answer to a multi-permission request made for picking a card image. When every
 * permission is granted, it starts the owner's image chooser for a result. When any permission is
 * permanently denied, it shows a toast and opens this app's system settings page. The two checks
 * are independent ifs.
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

class ImagePermissionListener implements MultiplePermissionsListener {
    final CardMakerBasic owner;

    ImagePermissionListener(CardMakerBasic owner) {
        this.owner = owner;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report)
    {
        if (report.areAllPermissionsGranted()) {

            // Request code 1 tags the chooser's result when it returns to the owner; the chooser
            // intent is built from the owner's outputFileUri.
            owner.startActivityForResult(owner.getPickImageChooserIntent(owner.getContext().getPackageManager(), owner.outputFileUri), 1);

        }


        if ( report.isAnyPermissionPermanentlyDenied()) {

            Toast.makeText(owner.getContext(), "Please Enable Permissions", Toast.LENGTH_SHORT).show();

            Intent i = new Intent();
            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package URI makes the settings screen open on this app's own details page, where
            // the user can grant the permissions manually.
            i.setData(Uri.fromParts("package", owner.getContext().getPackageName(), null));
            owner.startActivity(i);

        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token)
    {
        // Continues the request without showing any explanation, so the system permission prompt
        // appears again.
        token.continuePermissionRequest();
    }
}
