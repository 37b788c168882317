/*
 * Base activity that runs a staged permission request through the static state in PermissionHelper
 * and finishes with a transition when back is pressed. A permission result for request code 1111
 * starts the next request with the stored lists. A result for code 2222 collects the granted
 * ordinary permissions, adds the special ones and reports them to the stored callback. It then
 * clears all the stored state. The lists and the callback must be stored before
 * PermissionHelper.request is called, as SplashActivity does.
 */
package com.tech.qr.base;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.PermissionHelper;
import app.ui.ScanCallback;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2222) {
            // An activity result with code 2222 re-issues the request using the lists still stored
            // in PermissionHelper.
            PermissionHelper.request(this, PermissionHelper.permissions, PermissionHelper.specialPermissions);
            return;
        }
        String[] nextStageList = PermissionHelper.permissions;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1111) {
            String[] nextStageList = PermissionHelper.permissions;
            if (nextStageList != null) {
                PermissionHelper.request(this, nextStageList, PermissionHelper.specialPermissions);
            }
        } else if (requestCode == 2222) {
            String[] nextStageList = PermissionHelper.permissions;
            ArrayList<String> grantedList = new ArrayList<>();
            // The stored list is iterated without a null check, so it must still be set when
            // result 2222 arrives.
            for (String p : nextStageList) {
                if (ContextCompat.checkSelfPermission(this, p) == PackageManager.PERMISSION_GRANTED) {
                    grantedList.add(p);
                }
            }
            // Special permissions are added without a grant check, so the callback receives them
            // alongside the ordinary permissions that are granted.
            grantedList.addAll(Arrays.asList(PermissionHelper.specialPermissions));
            ScanCallback cb = PermissionHelper.callback;
            if (cb != null) {
                cb.onResult(grantedList);
            }
            // The static state is cleared so the next request starts empty and the callback is not
            // held after use.
            PermissionHelper.permissions = null;
            PermissionHelper.specialPermissions = null;
            PermissionHelper.pendingRequest = null;
            PermissionHelper.callback = null;
        } else {
            String[] nextStageList = PermissionHelper.permissions;
        }
    }

    @Override
    public void onBackPressed() {
        // finishAfterTransition lets an exit transition run before the activity closes, in place
        // of the default back handling.
        ActivityCompat.finishAfterTransition(this);
    }
}
