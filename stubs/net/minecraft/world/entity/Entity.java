// Stand-in for Minecraft's Entity: a position, a player-sized box there, and a motion.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private Vec3 position = new Vec3(0, 0, 0);
    private AABB boundingBox = new AABB(-0.3, 0, -0.3, 0.3, 1.8, 0.3);
    private Vec3 deltaMovement = new Vec3(0, 0, 0);

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
        boundingBox = new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public AABB getBoundingBox() {
        return boundingBox;
    }

    public void setBoundingBox(AABB boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Vec3 getEyePosition() {
        // A fixed 1.62 for every entity here; the game uses each type's own eye height.
        return new Vec3(position.x(), position.y() + 1.62, position.z());
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }
}
