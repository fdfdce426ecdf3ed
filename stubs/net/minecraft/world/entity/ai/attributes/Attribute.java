// Stand-in for Minecraft's Attribute: a named stat with a default value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;

    /** The description id is a translation key for the game's client; nothing here reads it. */
    protected Attribute(String descriptionId, double defaultValue) {
        this.defaultValue = defaultValue;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public double sanitizeValue(double value) {
        return value;
    }

    /** Client sync is the game's business; the stand-in only keeps the call chainable. */
    public Attribute setSyncable(boolean syncable) {
        return this;
    }
}
