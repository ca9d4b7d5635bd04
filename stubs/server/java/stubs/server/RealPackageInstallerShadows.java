/*
 * Test set-up for the Shizuku stand-in: Robolectric's own PackageInstaller shadows keep sessions
 * in memory, so these empty shadows (robolectric.properties) let the framework's real
 * PackageInstaller and Session code run and reach the IPackageInstaller the app hands them.
 */
package stubs.server;

import android.content.pm.PackageInstaller;

import org.robolectric.annotation.Implements;

public class RealPackageInstallerShadows {

    @Implements(PackageInstaller.class)
    public static class Installer {
    }

    @Implements(PackageInstaller.Session.class)
    public static class Session {
    }
}
