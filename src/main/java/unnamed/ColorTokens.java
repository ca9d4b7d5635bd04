/*
 * Holds a shared default AppUtilityHelper built once at class load. It also maps an integer token
 * id to a text style from the typography of the Provider found in the composition. getIconForId
 * reads ProviderKey.local from the given ComposerState and returns the matching styleForToken
 * field, so the result follows whichever Provider is current where it is called.
 */
package unnamed;

public abstract class ColorTokens {
    /**
     * Assigned once in the static block and shared by every user of the class; being final, the
     * reference never changes after class load.
     */
    public static final AppUtilityHelper defaultColors;

    static {
        // The factory is wrapped in a StaticLocal whose reference is not kept, so only the
        // constructor calls take place here.
        DefaultValueFactory factory = new DefaultValueFactory(18);
        new StaticLocal(factory);
        defaultColors = new AppUtilityHelper(26);
    }

    /**
     * Each id from 0 through 29 has its own branch that returns the styleForToken field with the
     * same number. The checks exclude each other, so their order does not change the result; for
     * example, i = 13 returns typography.styleForToken13.
     */
    public static TextStyleSpec getIconForId(int i, ComposerState composerState) {
        // consume runs only inside the branch that matches, so each call does exactly one lookup.
        if (i == 3) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken3;
        }
        if (i == 4) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken4;
        }
        if (i == 5) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken5;
        }
        if (i == 6) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken6;
        }
        if (i == 7) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken7;
        }
        if (i == 8) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken8;
        }
        if (i == 12) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken12;
        }
        if (i == 13) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken13;
        }
        if (i == 14) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken14;
        }
        if (i == 0) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken0;
        }
        if (i == 1) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken1;
        }
        if (i == 2) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken2;
        }
        if (i == 9) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken9;
        }
        if (i == 10) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken10;
        }
        if (i == 11) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken11;
        }
        if (i == 18) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken18;
        }
        if (i == 19) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken19;
        }
        if (i == 20) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken20;
        }
        if (i == 21) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken21;
        }
        if (i == 22) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken22;
        }
        if (i == 23) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken23;
        }
        if (i == 27) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken27;
        }
        if (i == 28) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken28;
        }
        if (i == 29) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken29;
        }
        if (i == 15) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken15;
        }
        if (i == 16) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken16;
        }
        if (i == 17) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken17;
        }
        if (i == 24) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken24;
        }
        if (i == 25) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken25;
        }
        if (i == 26) {
            return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken26;
        }
        // Ids below 0 or above 29 fall back to styleForToken0, the same style that id 0 gets; for
        // example, i = 30 or i = -1 returns styleForToken0.
        return ((Provider) composerState.consume(ProviderKey.local)).typography.styleForToken0;
    }
}
