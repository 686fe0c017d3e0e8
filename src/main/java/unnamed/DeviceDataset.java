/*
 * Value holder for a device's id, name, supports and commands lists, and conversion. Its equals,
 * hashCode and toString are built field by field over those same fields.
 */
package unnamed;

import java.util.ArrayList;

public final class DeviceDataset {
    public final String name;
    public final long id;

    public final ArrayList supports;
    public final ArrayList commands;

    public final Conversion conversion;

    public DeviceDataset(long id, String name, ArrayList supports, ArrayList commands, Conversion conversion) {
        this.id = id;
        this.name = name;
        this.supports = supports;
        this.commands = commands;
        this.conversion = conversion;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits. Otherwise every field must match, and the lists are compared
        // element by element in order through ArrayList.equals.
        if (this != obj) {
            if (obj instanceof DeviceDataset) {
                DeviceDataset deviceDataset = (DeviceDataset) obj;
                if (this.id == deviceDataset.id && this.name.equals(deviceDataset.name) && this.supports.equals(deviceDataset.supports) && this.commands.equals(deviceDataset.commands) && this.conversion.equals(deviceDataset.conversion)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from id and name through HashHelpers.hashString, then folds in supports, commands
        // and conversion with multiplier 31, the same fields equals compares.
        int hashCode = HashHelpers.hashString(Long.hashCode(this.id) * 31, this.name, 31);
        return this.conversion.hashCode() + ((this.commands.hashCode() + ((this.supports.hashCode() + hashCode) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DeviceDataset(id=" + this.id + ", name=" + this.name + ", supports=" + this.supports + ", commands=" + this.commands + ", conversion=" + this.conversion + ")";
    }
}
