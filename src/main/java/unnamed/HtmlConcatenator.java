package unnamed;

import com.topjohnwu.superuser.Shell;
import com.valrarel.zdialog.interfaces.SingleClickListener;

/**
 * Two small helpers under one name: joining texts onto a StringBuilder (the Huawei themes folder),
 * and the reboot button shown after a Magisk module was flashed, which reboots through the root
 * shell.
 */
public class HtmlConcatenator implements SingleClickListener {

    public HtmlConcatenator() {
    }

    @Override
    public void onClick() {
        Shell.cmd("reboot").submit();
    }

    public static String concat(StringBuilder builder, String... parts) {
        for (String part : parts)
            builder.append(part);
        return builder.toString();
    }
}
