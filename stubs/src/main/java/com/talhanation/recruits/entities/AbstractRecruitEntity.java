// Stand-in for the recruits mod's recruit: its owner, group and hold position.
package com.talhanation.recruits.entities;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class AbstractRecruitEntity extends Entity {
    private final UUID owner;
    private final UUID group;
    private Vec3 holdPos;

    /**
     * Owner and group are fixed here, where the recruits mod's recruit is built from an entity
     * type and a level.
     */
    public AbstractRecruitEntity(UUID owner, UUID group) {
        this.owner = owner;
        this.group = group;
    }

    public UUID getOwnerUUID() { return owner; }
    public UUID getGroup() { return group; }
    public Vec3 getHoldPos() { return holdPos; }
    public void setHoldPos(Vec3 holdPos) { this.holdPos = holdPos; }
}
