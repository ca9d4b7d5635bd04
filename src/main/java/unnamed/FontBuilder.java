/*
 * A chained builder whose title and version setters return a builder, with build producing a
 * FontRecord.
 */
package unnamed;

public interface FontBuilder {
    FontBuilder withTitle(String title);

    FontRecord build();

    FontBuilder withVersion(String version);
}
