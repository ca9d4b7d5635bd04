/*
 * Immutable value describing a device by architecture, model, core count, RAM, disk space,
 * simulator flag, state, manufacturer and model class, with field-by-field equals and hashCode and
 * a toString that lists every field.
 */
package unnamed;

public final class DeviceInfo extends Device {
    public final int arch;
    public final String model;
    public final int cores;
    public final long ram;
    public final long diskSpace;
    public final boolean simulator;
    public final int state;
    public final String manufacturer;
    public final String modelClass;

    public DeviceInfo(int arch, String model, int cores, long ram, long diskSpace, boolean simulator, int state, String manufacturer, String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }

    /**
     * Ints, longs and the boolean compare with ==, the three strings with equals; model,
     * manufacturer and modelClass are dereferenced here and in hashCode, so a null in any of them
     * throws NullPointerException.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Device)) {
            return false;
        }
        DeviceInfo other = (DeviceInfo) ((Device) o);
        if (this.arch == other.arch && this.model.equals(other.model) && this.cores == other.cores && this.ram == other.ram && this.diskSpace == other.diskSpace && this.simulator == other.simulator && this.state == other.state && this.manufacturer.equals(other.manufacturer) && this.modelClass.equals(other.modelClass)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int h = this.arch;
        // Each step XORs in a field and multiplies by 1000003, starting from arch ^ 1000003
        // (1000003 when arch is 0); longs are folded to int by XORing their high and low halves,
        // and the boolean contributes 1231 or 1237, the values Boolean.hashCode uses.
        return ((((((((((((((((h ^ 1000003) * 1000003) ^ this.model.hashCode()) * 1000003) ^ this.cores) * 1000003) ^ ((int) (this.ram ^ (this.ram >>> 32)))) * 1000003) ^ ((int) (this.diskSpace ^ (this.diskSpace >>> 32)))) * 1000003) ^ (this.simulator ? 1231 : 1237)) * 1000003) ^ this.state) * 1000003) ^ this.manufacturer.hashCode()) * 1000003) ^ this.modelClass.hashCode();
    }

    public String toString() {
        return "Device{arch=" + this.arch + ", model=" + this.model + ", cores=" + this.cores + ", ram=" + this.ram + ", diskSpace=" + this.diskSpace + ", simulator=" + this.simulator + ", state=" + this.state + ", manufacturer=" + this.manufacturer + ", modelClass=" + this.modelClass + "}";
    }
}
