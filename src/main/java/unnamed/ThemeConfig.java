/*
 * Serializable theme description holding an itzPath string, a ThemeMethod and a ThemeBase, with
 * equality and hashing over all three. The companion and the serializer array are built
 * statically; only entry 1 of the array holds a serializer, created lazily, and entries 0 and 2
 * are null. The four-argument constructor checks a presence bitmask before assigning the fields.
 */
package unnamed;

@ProviderAnnotation
public final class ThemeConfig  implements ThemeDefinition {

   public static final ThemeConfigCompanion Companion;
   public static final KSerializer2[] serializers;

  public final ThemeMethod method;

   public final ThemeBase base;
    public final String itzPath;
  static {
    Companion = new ThemeConfigCompanion();
      SerializerSupplier supplier = new SerializerSupplier(23);
    // The middle serializer is produced by the supplier on first access, not when the class loads.
    serializers = new KSerializer2[]{(KSerializer2)null, LazyHelper.lazyOf(LazyInitMode.PUBLICATION, supplier), (KSerializer2)null};
  }

  public ThemeConfig(String itzPath, ThemeMethod method, ThemeBase base) {
    this.itzPath = itzPath;
    this.method = method;
    this.base = base;
  }

   public  ThemeConfig(int seen0, String itzPath, ThemeMethod method, ThemeBase base)
      {
        // All three low bits of seen0 must be set, one for each field; for example 0b101 lacks bit
        // 1, so throwMissingFields reports the missing field with the serializer's descriptor.
        if ((seen0 & 0b111) != 0b111) {
            ResultChecks.throwMissingFields(seen0, 0b111, ThemeConfigSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.itzPath = itzPath;
            this.method = method;
            this.base = base;
        }
    }
    @Override
    public ThemeMethod getMethod() {return method;}

    @Override
    public ThemeBaseInterface getBase() { return base; }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ThemeConfig)) return false;
    ThemeConfig theme = (ThemeConfig) o;
    if (!Objects2.areEqual(itzPath, theme.itzPath)) return false;
    // method is compared by identity, while itzPath and base go through Objects2.areEqual.
    if (method != theme.method) return false;
      if (!Objects2.areEqual(base , theme.base)) {return false;}
    return true;
  }


  @Override
  public int hashCode() {
    // Each field is dereferenced here, so a null field makes hashCode throw NullPointerException;
    // the result is (itzPath.hashCode() * 31 + method.hashCode()) * 31 + base.hashCode().
    int result = itzPath.hashCode();
    result = 31 * result + method.hashCode();
    result = 31 * result + base.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "Theme(itzPath=" + itzPath + ", method=" + method + ", base=" + base + ")";
  }
}
