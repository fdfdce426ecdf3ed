// Stand-in for Minecraft's AABB: an axis-aligned box.
package net.minecraft.world.phys;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    /** Squared distance from the point to the nearest point of the box; 0 inside it. */
    public double distanceToSqr(Vec3 point) {
        double dx = Math.max(0, Math.max(minX - point.x(), point.x() - maxX));
        double dy = Math.max(0, Math.max(minY - point.y(), point.y() - maxY));
        double dz = Math.max(0, Math.max(minZ - point.z(), point.z() - maxZ));
        return dx * dx + dy * dy + dz * dz;
    }
}
