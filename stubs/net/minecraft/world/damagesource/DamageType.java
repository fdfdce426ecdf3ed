// Stand-in for Minecraft's DamageType: a death-message id and the exhaustion a hit adds.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
