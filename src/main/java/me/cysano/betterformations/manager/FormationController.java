package me.cysano.betterformations.manager;

import com.talhanation.recruits.entities.AbstractRecruitEntity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.cysano.betterformations.Betterformations;
import me.cysano.betterformations.data.FormationPreferences;
import me.cysano.betterformations.registry.ModSounds;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

/**
 * This mod's formation layouts. Each layout gives every unit a slot around the center; the
 * formation's anchor then marches to the center, one step each server tick, carrying the units'
 * hold positions with it.
 */
public final class FormationController {
    public enum Shape { MARCH, LINE, SQUARE, TRIANGLE, RING, CIRCLE, HOLLOW_SQUARE, VEE }

    private static final double SPACING = 2.0D;
    // Blocks per tick, about a walk and a trot.
    private static final double WALK_PACE = 0.2D;
    private static final double RIDE_PACE = 0.4D;
    private static final double GALLOP_DISTANCE = 16.0D;
    private static final int STEP_INTERVAL = 10;
    private static final int MARCH_FILES = 3;

    // Formations under control, one per owner and group.
    private static final Map<Key, Formation> ACTIVE = new HashMap<>();

    private FormationController() {}

    private record Key(UUID owner, UUID group) {}

    private static final class Formation {
        private final ServerLevel level;
        private final Vec3 center;
        private final boolean hold;
        private final Map<AbstractRecruitEntity, Vec3> slots = new LinkedHashMap<>();
        private Vec3 anchor;
        private int ticks;

        private Formation(ServerLevel level, Vec3 start, Vec3 center, boolean hold) {
            this.level = level;
            this.anchor = start;
            this.center = center;
            this.hold = hold;
        }

        /** Returns false once the formation leaves control. */
        private boolean tick() {
            slots.keySet().removeIf(unit -> !unit.m_6084_());
            if (slots.isEmpty()) return false;
            boolean mounted = slots.keySet().stream().allMatch(Entity::m_20159_);
            double pace = mounted ? RIDE_PACE : WALK_PACE;
            double remaining = anchor.m_82554_(center);
            boolean arrived = remaining <= pace;
            if (remaining > 0) {
                anchor = arrived ? center : anchor.m_82549_(center.m_82546_(anchor).m_82490_(pace / remaining));
                if (ticks++ % STEP_INTERVAL == 0) {
                    RegistryObject<SoundEvent> step = !mounted ? ModSounds.FORMATION_MARCH_STEP
                            : remaining > GALLOP_DISTANCE ? ModSounds.FORMATION_CAVALRY_GALLOP : ModSounds.FORMATION_CAVALRY_STEP;
                    level.m_6263_(null, anchor.f_82479_, anchor.f_82480_, anchor.f_82481_, step.get(), SoundSource.NEUTRAL, 0.7F, 1.0F);
                }
            }
            slots.forEach((unit, slot) -> unit.setHoldPos(anchor.m_82549_(slot)));
            return hold || !arrived;
        }
    }

    public static void tick(MinecraftServer server) { ACTIVE.values().removeIf(formation -> !formation.tick()); }

    public static void clearRuntimeState() { ACTIVE.clear(); }

    public static void releaseForAttack(MinecraftServer server, UUID group, UUID owner) { ACTIVE.remove(new Key(owner, group)); }

    public static void releaseForUpkeep(MinecraftServer server, UUID group, UUID owner) { ACTIVE.remove(new Key(owner, group)); }

    public static void layout(Shape shape, ServerPlayer player, List<AbstractRecruitEntity> units, Vec3 center, double scale, boolean hold) {
        if (!Betterformations.active() || player == null) return;
        List<AbstractRecruitEntity> living = units.stream().filter(Entity::m_6084_).toList();
        if (living.isEmpty()) return;

        // Forward is the level direction from the player to the center, else the player's facing.
        Vec3 forward = new Vec3(center.f_82479_ - player.m_20185_(), 0, center.f_82481_ - player.m_20189_()).m_82541_();
        if (forward.m_82553_() == 0) {
            double yaw = Math.toRadians(player.m_146908_());
            forward = new Vec3(-Math.sin(yaw), 0, Math.cos(yaw));
        }
        Vec3 right = new Vec3(-forward.f_82481_, 0, forward.f_82479_);
        double spacing = SPACING * scale;

        // The anchor starts at the units' centre.
        Vec3 sum = Vec3.f_82478_;
        for (AbstractRecruitEntity unit : living) sum = sum.m_82549_(unit.m_20182_());
        Vec3 start = sum.m_82490_(1.0D / living.size());

        Map<Key, Formation> made = new LinkedHashMap<>();
        int ranks = FormationPreferences.getLineRanks(player);
        for (int i = 0; i < living.size(); i++) {
            double[] slot = slot(shape, i, living.size(), ranks);
            AbstractRecruitEntity unit = living.get(i);
            made.computeIfAbsent(new Key(unit.getOwnerUUID(), unit.getGroup()), key -> new Formation(player.m_284548_(), start, center, hold))
                    .slots.put(unit, right.m_82490_(slot[0] * spacing).m_82549_(forward.m_82490_(slot[1] * spacing)));
        }
        ACTIVE.putAll(made);
        RecruitOrderSounds.playFormation(player, shape.name());
    }

    /**
     * Slot i of n as {across, forward} in spacings; rows run across, the front row at the center
     * and later rows behind it.
     */
    private static double[] slot(Shape shape, int i, int n, int lineRanks) {
        switch (shape) {
            case MARCH -> {
                int files = Math.min(MARCH_FILES, n);
                int row = i / files;
                return inRow(i % files, Math.min(files, n - row * files), row);
            }
            case LINE -> {
                // Units spread evenly over the ranks, the front ranks taking any remainder.
                int ranks = Math.min(lineRanks, n);
                for (int rank = 0; ; rank++) {
                    int size = n / ranks + (rank < n % ranks ? 1 : 0);
                    if (i < size) return inRow(i, size, rank);
                    i -= size;
                }
            }
            case SQUARE -> {
                int side = (int) Math.ceil(Math.sqrt(n));
                int rows = (n + side - 1) / side;
                double[] slot = inRow(i % side, Math.min(side, n - i / side * side), i / side);
                return new double[] {slot[0], slot[1] + (rows - 1) / 2.0D};
            }
            case TRIANGLE -> {
                // Rows of 1, 2, 3 ... with the point in front.
                int row = (int) ((Math.sqrt(8.0D * i + 1) - 1) / 2);
                return inRow(i - row * (row + 1) / 2, row + 1, row);
            }
            case RING -> {
                double radius = Math.max(1.0D, n / (2 * Math.PI));
                return onCircle(radius, 2 * Math.PI * i / n);
            }
            case CIRCLE -> {
                // A unit at the center, then rings k spacings out holding 6k units each.
                if (i == 0) return new double[] {0, 0};
                int ring = 1;
                while (1 + 3 * ring * (ring + 1) <= i) ring++;
                int index = i - (1 + 3 * ring * (ring - 1));
                return onCircle(ring, 2 * Math.PI * index / (6 * ring));
            }
            case HOLLOW_SQUARE -> {
                // Walks the edge of a square whose sides are side spacings long.
                int side = (n + 3) / 4;
                int along = i % side;
                double[] corner = switch (i / side) {
                    case 0 -> new double[] {along, 0};
                    case 1 -> new double[] {side, along};
                    case 2 -> new double[] {side - along, side};
                    default -> new double[] {0, side - along};
                };
                return new double[] {corner[0] - side / 2.0D, side / 2.0D - corner[1]};
            }
            default -> {
                // VEE: the point in front, then one unit on each arm per row back.
                int back = (i + 1) / 2;
                return new double[] {i % 2 == 1 ? -back : back, -back};
            }
        }
    }

    private static double[] inRow(int index, int width, int row) { return new double[] {index - (width - 1) / 2.0D, -row}; }

    private static double[] onCircle(double radius, double angle) { return new double[] {radius * Math.sin(angle), radius * Math.cos(angle)}; }
}
