/*
 * Suspend block with two behaviours chosen by mode, sharing one FontInstallViewModel. Mode 0
 * inspects the installed "com.bbk.theme" package together with the device SDK level. It uses the
 * package's presence, APK location, version name, target SDK and launch intent to pick one of four
 * theme states, each holding a FontSource or version, then sends the matching action to the view
 * model. Mode 1 reads a locale-specific fonts.json asset, decodes the bytes with ByteCodec, parses
 * the text into a list of FontEntry and returns it wrapped. create and invoke keep the mode and
 * view model, so each invocation runs on a fresh instance.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.InputStream;
import java.util.List;

public final class ThemeFontLoader extends SuspendBlock  implements BinaryAction{

    public final FontInstallViewModel state;
    public final int mode;

     public ThemeFontLoader(FontInstallViewModel fontInstallViewModel, Resumable continuation, int i) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.mode= i;
        this.state = fontInstallViewModel;
    }

  @Override
  public Resumable create(Object obj, Resumable continuation) {
      // The scope argument is not kept; only the view model and mode are copied into the new
      // instance.
      switch (this.mode) {
          case 0:
              return new ThemeFontLoader(this.state, continuation, 0);

          default:
              return new ThemeFontLoader(this.state, continuation, 1);

      }
  }

  @Override
  public Object invoke(Object d, Object d2) {
      UnitValue unit = UnitValue.INSTANCE;
      TaskScope scope = (TaskScope) d;
      Resumable continuation = (Resumable) d2;
      // Mode 0 drops the body's result and returns Unit, while mode 1 returns whatever
      // invokeSuspend produces, the wrapped font list.
      switch (this.mode) {
          case 0:
              ((ThemeFontLoader)create(scope, continuation)).invokeSuspend(unit);
              return unit;
          default:
          return ((ThemeFontLoader)create(scope, continuation)).invokeSuspend(unit);
      }
  }

  @Override
  public Object invokeSuspend(Object obj) {
    try {
      int i = this.mode;
      UnitValue unit = UnitValue.INSTANCE;
      FontInstallViewModel fontInstallViewModel = this.state;
      switch (i) {
          case 0: {
          ResultChecks.throwOnFailure(obj);
          fontInstallViewModel.updateState(FontAction.INSTANCE);

          FontStatusState status = (FontStatusState) fontInstallViewModel.eventFlow.getValue();

          FontSource font= status.font;
          FontSource defaultVersion= status.defaultVersion;
          FontSource iVersion=status.iVersion;
          FontSource  vivo= status.vivo;
          Context context = status.context;
          PackageInfo packageInfo= null;
          // The getClass() calls in this method act as null checks: they throw
          // NullPointerException on a null value and have no other effect.
          PackageManager packageManager = context.getPackageManager();
          packageManager.getClass();

          // SDK 33 and later need the PackageInfoFlags overload; any exception, including
          // NameNotFoundException when the package is absent, leaves packageInfo null.
          try {
              if (Build.VERSION.SDK_INT >= 33) {
                  packageInfo = packageManager.getPackageInfo("com.bbk.theme", PackageManager.PackageInfoFlags.of(0L));
              } else {
                  packageInfo = packageManager.getPackageInfo("com.bbk.theme", 0);

              }
          } catch (Exception unused) {
          }
          Object z;
          decide: {
          // No package: an outdated state without a version, using vivo below SDK 29 and
          // defaultVersion from SDK 29 on.
          if (packageInfo == null) {
              z = new ThemeOutdatedState(Build.VERSION.SDK_INT < 29 ? vivo : defaultVersion,
                      null);
          } else {
              ApplicationInfo applicationInfo= packageInfo.applicationInfo;
              applicationInfo.getClass();
              String publicSourceDir= applicationInfo.publicSourceDir;
              publicSourceDir.getClass();
              // systemApp is true when the APK path starts with "/system"; it only matters in the
              // launchable check below.
              boolean systemApp = StringExt.startsWith(publicSourceDir,"/system",false);

              String versionName = packageInfo.versionName;
              versionName.getClass();

              Version version= new Version(versionName);
              // newer records whether the installed version is above vivo.version and is only
              // carried into the missing state.
              boolean newer = version.compareTo(new Version(vivo.version)) > 0;

              int sdk = Build.VERSION.SDK_INT;
              // From SDK 29 on, the package counts as installed when the secondary font directory
              // exists or its target SDK is above 29, and it has a launch intent. The source is
              // iVersion on SDK 30 or later or in a Chinese locale, otherwise defaultVersion.
              // Example: SDK 29, target 30, launchable, non-Chinese locale gives
              // ThemeInstalledState(defaultVersion, versionName).
              if (sdk >= 29) {
                  if ((VivoFontUtils.secondaryFontDir.exists() || applicationInfo.targetSdkVersion > 29)
                          && context.getPackageManager().getLaunchIntentForPackage("com.bbk.theme") != null) {
                      z = new ThemeInstalledState(sdk >= 30
                              || VivoFontUtils.isChineseLocale() ? iVersion : defaultVersion,
                              versionName
                      );
                      break decide;
                  }
              } else {
                  // Below SDK 29, a version under font.version gives outdated with font, and one
                  // strictly between font.version and vivo.version gives outdated with vivo. A
                  // version equal to font.version or not below vivo.version falls through to the
                  // final checks.
                  if (version.compareTo(new Version(font.version)) < 0) {
                      z = new ThemeOutdatedState(font, versionName);
                      break decide;
                  }
                  if (version.compareTo(new Version(font.version)) > 0
                          && version.compareTo(new Version(vivo.version)) < 0) {
                      z = new ThemeOutdatedState(vivo, versionName);
                      break decide;
                  }
              }

              // On SDK 30 and later a non-system, launchable package is launchable, else a version
              // below iVersion.version is outdated with iVersion; below SDK 30 both tests fail and
              // the result is ThemeMissingState.
              if (sdk >= 30 && !systemApp
                      && context.getPackageManager().getLaunchIntentForPackage("com.bbk.theme") != null) {
                  z = new ThemeLaunchableState(versionName);
              } else if (sdk >= 30 && version.compareTo(new Version(iVersion.version)) < 0) {
                  z = new ThemeOutdatedState(iVersion, versionName);
              } else {
                  z = new ThemeMissingState(newer);
              }

          }
          }

          // Three states go through updateState, while the missing state goes through
          // handleAction.
          if (z instanceof ThemeInstalledState) {
              ThemeInstalledState installedState = (ThemeInstalledState) z;
              fontInstallViewModel.updateState(new ShowInstalledAction(installedState.source, installedState.version));
          } else if (z instanceof ThemeLaunchableState) {
              fontInstallViewModel.updateState(new ShowLaunchableAction(((ThemeLaunchableState) z).version));
          } else if (z instanceof ThemeOutdatedState) {
              ThemeOutdatedState outdatedState = (ThemeOutdatedState) z;
              fontInstallViewModel.updateState(new ShowOutdatedAction(outdatedState.source, outdatedState.version));
          } else if (z instanceof ThemeMissingState) {
              fontInstallViewModel.handleAction(new ShowMissingAction(((ThemeMissingState) z).newerAvailable));
          } else {
              // Each path above assigns one of the four state types, so this branch is reached
              // only if that choice changes.
              Preconditions2.failNoBranch();
              return null;
          }
        return unit;
          }

       default: {
          ResultChecks.throwOnFailure(obj);

          Context context = fontInstallViewModel.context;
          context.getClass();
          SerializerSupplier supplier = new SerializerSupplier(21);
          LazyValue lazyJson = new LazyValue(supplier);

          // Example paths: a Chinese locale yields the "cn" segment, giving
          // source/vivo/base/cn/fonts.json; any other locale uses "asia".
          String str = "source/vivo/base/";
          String locale = VivoFontUtils.isChineseLocale() ? "cn" : "asia";
          String path = LongHash.concat(str, locale, "/fonts.json");

          AssetManager assetManager = context.getAssets();
          assetManager.getClass();

          // open throws IOException if the asset does not exist; it leaves the method through the
          // outer catch.
          InputStream stream = assetManager.open(path);
           byte[] bytes;
           // On a read failure closeFinally gets the stream and the error before the error is
           // rethrown; after a successful read the stream is closed explicitly below.
           try {
               stream.getClass();
               bytes = StreamCopier.readBytes(stream);
           } catch (Throwable err) {
               try {
                   throw err;
               } finally {
                   CloseHelper.closeFinally(stream, err);
               }
           }
                       stream.close();

          // The raw asset bytes pass through ByteCodec.decode before they are read as text with
          // TextCharsets.DEFAULT.
          byte[] bytes2= ByteCodec.decode(bytes);

          String str2=new String(bytes2, TextCharsets.DEFAULT);

          JsonFormat jsonFormat = (JsonFormat) lazyJson.getValue();
          jsonFormat.getClass();
          // The JSON must be a list of FontEntry objects; text that the list codec cannot parse
          // throws and propagates out of the method.
          Object p = jsonFormat.decodeFromString(new ListCodec(FontEntry.Companion.serializer(), 0), str2);

          return ListWrappers.wrap( (List) p);
       }


       }
    } catch (Throwable undeclared) {
        // checked exceptions such as IOException pass through unchanged
        throw rethrow(undeclared);
    }
  }

  /**
   * At the call site T is inferred as RuntimeException, so no throws clause is needed, and erasure
   * removes the cast at run time. The RuntimeException return type lets callers write throw
   * rethrow(...) so the compiler sees the branch end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }

}
