/*
 * Builds a setup intro with up to three slides, one for each prerequisite still missing: storage
 * write permission, removing the old zfont app, and permission to install packages. Slides are
 * added in that order through A, and introTitles records which title sits at which slide index.
 * The permission result and the two returning activity results each call L(). When every
 * prerequisite is already met, the activity finishes during creation.
 */
package com.valrarel.zfont2.UI;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valrarel.zfont2.R;

import e.j.a.c.f_2;
import com.fontapp.core.AppState;
import com.fontapp.core.ui.InstallPackageAction;
import com.fontapp.core.ui.UninstallOldZfontAction;

import java.util.HashMap;

public class PermissionActivity extends e.j.a.c.a {
    /**
     * True when at least one of the three conditions holds; it decides whether the screen stays
     * open after onCreate.
     */
    public boolean needsSetup = false;
    /**
     * Maps slide position to title string id, counting only slides actually added. With storage
     * granted, the old app present and installs blocked, it holds 0 -> uninstall title and 1 ->
     * install title.
     */
    public final HashMap<Integer, Integer> introTitles = new HashMap<>();


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 counts only once the old app is no longer installed, and code 1 only once
        // installs are allowed; any other result calls nothing.
        if (requestCode == 2 && !AppState.isOldZfontInstalled(this)) {
            L();
        } else if (requestCode == 1 && canInstallPackages()) {
            L();
        }
    }

    public final boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean canInstallPackages() {
        // Before Android 8.0 there is no per-app install permission to request, so the check
        // passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return getPackageManager().canRequestPackageInstalls();
        } else {
            return true;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        v.setVisibility(View.INVISIBLE);

        G = 2;
        H = new f_2() {
        };

        int requiredPermissionSlideIndex = 0;
        if (!hasStoragePermission()) {
            introTitles.put(requiredPermissionSlideIndex++, R.string.write_storage_title);

            e.j.a.d.c.b introSlide = new e.j.a.d.c.b();
            introSlide.e(R.string.write_storage_title);
            introSlide.c(R.string.write_storage_desc);
            introSlide.e = R.drawable.intro_write_storage;
            introSlide.a = R.color.main;
            introSlide.b = R.color.main;
            introSlide.g = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            introSlide.b(R.string.grant_permission);
            introSlide.d(false);
            A(introSlide.a());
        }

        if (AppState.isOldZfontInstalled(this)) {
            introTitles.put(requiredPermissionSlideIndex++, R.string.uninstall_old_zfont_title);

            e.j.a.d.c.b introSlide = new e.j.a.d.c.b();
            introSlide.e(R.string.uninstall_old_zfont_title);
            introSlide.c(R.string.uninstall_old_zfont_desc);
            introSlide.e = R.drawable.intro_uninstall_old;
            introSlide.a = R.color.main;
            introSlide.b = R.color.main;
            introSlide.b(R.string.uninstall_old_zfont_title);
            introSlide.i = new UninstallOldZfontAction(this);
            introSlide.d(false);
            A(introSlide.a());
        }

        if (!canInstallPackages()) {
            //Need Manually Click Button
            introTitles.put(requiredPermissionSlideIndex, R.string.install_package_title);

            e.j.a.d.c.b introSlide = new e.j.a.d.c.b();
            introSlide.e(R.string.install_package_title);
            introSlide.c(R.string.install_package_desc);
            introSlide.e = R.drawable.intro_install_package;
            introSlide.a = R.color.main;
            introSlide.b = R.color.main;
            introSlide.b(R.string.grant_permission);
            introSlide.i = new InstallPackageAction(this);
            introSlide.d(false);
            A(introSlide.a());

        }
        // Repeats the three slide conditions; any one of them keeps the activity open.
        if (!hasStoragePermission()) {
            needsSetup = true;
        } else if (!canInstallPackages()) {
            needsSetup = true;
        } else if (AppState.isOldZfontInstalled(this)) {
            needsSetup = true;
        }

        if (!needsSetup) {
            finish();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // L() is called whatever the grant results are.
        L();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
