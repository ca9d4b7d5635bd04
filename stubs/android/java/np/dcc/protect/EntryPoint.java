/*
 * Stand-in for the code protector's runtime (np.dcc.protect.EntryPoint) that com.MiraRel.YuunaDialog
 * calls from its static blocks. The real stub(int) binds a class's native methods from the
 * protector's own library, which the recovered sources lack; this one binds nothing, so those
 * methods stay native and unlinked, and what they hide stays hidden.
 */
package np.dcc.protect;

public final class EntryPoint {
    public static void stub(int index) {
    }
}
