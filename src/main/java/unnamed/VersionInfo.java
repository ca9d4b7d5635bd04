/*
 * Holds the parts of a version and renders them as dotted text, adding the suffix when non-empty
 * and, behind a flag, the revision.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbjg;

public final class VersionInfo {
   public final String prefix;
   public final String suffix;
   public int major;
   public long build;
   public final Integer revision;

   public VersionInfo(String prefix, String suffix, int major, long build, Integer revision) {
      this.prefix = prefix;
      this.suffix = suffix;
      this.major = major;
      this.build = build;
      this.revision = revision;
   }

   @Override
   public final String toString() {
      // For prefix "v", major 2, build 15 and suffix "b" this yields "v.2.15.b"; an empty or null
      // suffix leaves "v.2.15".
      String base = this.prefix + "." + this.major + "." + this.build;
      String withSuffix;
      if (!TextUtils.isEmpty(this.suffix)) {
         withSuffix = base + "." + this.suffix;
      } else {
         withSuffix = base;
      }

      // The revision is appended only when this flag evaluates true, revision is non-null and the
      // suffix is non-empty, so an empty suffix drops the revision too.
      Flag flag = zzbjg.s2;
      if ((Boolean) zzba.e.c.a(flag)) {
         Integer revision = this.revision;
         if (revision != null && !TextUtils.isEmpty(this.suffix)) {
            withSuffix = withSuffix + "." + this.revision;
         }
      }

      return withSuffix;
   }
}
