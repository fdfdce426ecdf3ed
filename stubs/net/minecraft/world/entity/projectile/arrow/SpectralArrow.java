// Stand-in for Minecraft's SpectralArrow.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.projectile.Projectile;

public class SpectralArrow extends Projectile {
}
