/*
 * Renders its content lambda inside a restart group when the composer says the group must run, and
 * otherwise skips to the group's end. When a restart scope comes back, it is given a block that
 * holds the same content and flags, so the call can be repeated later.
 */
package unnamed;

public abstract  class ComposePlaceholder {
    public static final int ZERO;
    static {
        ZERO= 0;
        ProviderFactory factory = new ProviderFactory(8);
        new NullableAdapter(factory);
    }

 public static final void renderPlaceholder(
          ContentLambda content,
          ComposerState composerState, int i)
  {
      composerState.startRestartGroup(442516910);
      // Bit 0 of i and whether its low two bits differ from 2 are both handed to shouldExecute,
      // which decides between running and skipping.
      if (composerState.shouldExecute((i & 1), (i & 3) != 2)) {
          composerState.startReplaceGroup(1766838549);
          composerState.end(false);
          composerState.startReplaceGroup(1767392772);
          content.invoke(composerState, 6);
          composerState.end(false);
      } else {
          composerState.skipToGroupEnd();
      }

      ScopeUpdate update = composerState.endRestartGroup();
        // A null update means the composer produced no restart scope, so no block is stored.
        if (update!= null)
        {
            update.block = new PlaceholderUpdate(content ,i , 12);

        }

 }

}
