/*
 * Handles Dexter's result for the permissions it is registered for. When every permission is
 * granted, it starts the image chooser built by getPickImageChooserIntent with the fragment's
 * outputFileUri. When any permission is permanently denied, it shows a toast and opens this app's
 * system settings page so the user can grant it there. The two checks are independent of each
 * other.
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

/**
 * Opens the image chooser once the permissions are granted.
 */
class EseriesImagePermissionListener implements MultiplePermissionsListener {
    final CardMakerEseries cardMakerEseries;

    EseriesImagePermissionListener(CardMakerEseries cardMakerEseries) {
        this.cardMakerEseries = cardMakerEseries;
    }

    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        /* Check if all permissions are granted */
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            // Starting the chooser through the fragment sends the result back to the fragment with
            // request code 1.
            cardMakerEseries.startActivityForResult(cardMakerEseries.getPickImageChooserIntent(cardMakerEseries.getContext().getPackageManager(), cardMakerEseries.outputFileUri),
                    1);// backgound
        }
        // check for permanent denial of any permission
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            Toast.makeText(cardMakerEseries.getContext(), "Please Enable Permissions", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package-scheme URI with this app's package name opens the details screen of this
            // app itself.
            Uri uri = Uri.fromParts("package", cardMakerEseries.getContext().getPackageName(), null);
            intent.setData(uri);
            cardMakerEseries.startActivity(intent);
        }
    }

    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing without showing a rationale lets Dexter go straight on to the system
        // permission prompt.
        permissionToken.continuePermissionRequest();
    }
}
