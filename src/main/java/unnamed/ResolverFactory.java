/*
 * Declares one resolve method plus a shared ResolverDefaults instance, DEFAULT_RESOLVER.
 */
package unnamed;

public interface ResolverFactory {
    public static final ResolverDefaults DEFAULT_RESOLVER = new ResolverDefaults();

    Resolution resolve(ResolveRequest request, ResolveOptions options);
}
