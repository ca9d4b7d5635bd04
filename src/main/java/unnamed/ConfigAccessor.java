package unnamed;

import java.util.ArrayList;

public final class ConfigAccessor implements ArgFunction {
    public final int mode;
    public final BridgeHost owner;

    public ConfigAccessor(BridgeHost owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    /**
     * Mode 0 passes the first argument to owner.handle, and mode 1 reports whether a value is
     * stored. Any other mode stores the first argument and returns it.
     */
    @Override
    public final Object call(ArrayList arrayList, csb context) {
        int i = this.mode;
        BridgeHost owner = this.owner;
        switch (i) {
            case 0:
                return owner.handle((String) arrayList.get(0), false);
            case 1:
                return owner.storedValue != null;
            default:
                String value = (String) CollectionUtils2.getTyped(arrayList, 0, String.class);
                owner.storedValue = value;
                return value;
        }
    }
}
