/*
 * Lays out recruits through the recruits mod's FormationUtils methods and the release orders, then
 * checks hold positions after server ticks; every layout is followed by a tick before any hold is
 * read. units stands the player ten blocks behind the origin center and gives each call a fresh
 * group, so each call makes its own formation. distinctHolds counts different x and z pairs,
 * ignoring height.
 */
package me.cysano.betterformations;

import static me.cysano.betterformations.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.talhanation.recruits.entities.AbstractRecruitEntity;
import com.talhanation.recruits.network.MessageAttack;
import com.talhanation.recruits.network.MessageUpkeepEntity;
import com.talhanation.recruits.util.FormationUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import me.cysano.betterformations.data.CommanderVoice;
import me.cysano.betterformations.data.FormationPreferences;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class FormationControllerTest {
    private static final Vec3 CENTER = Vec3.f_82478_;

    /** Units of one new group at z = startZ; the player stands 10 blocks behind the center. */
    private static List<AbstractRecruitEntity> units(ServerPlayer player, int count, double startZ) {
        player.m_146884_(new Vec3(0, 0, -10));
        UUID group = UUID.randomUUID();
        List<AbstractRecruitEntity> units = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            units.add(new AbstractRecruitEntity(player.m_20148_(), group));
            units.get(i).m_146884_(new Vec3(0, 0, startZ));
        }
        return units;
    }

    private static long distinctHolds(List<AbstractRecruitEntity> units) {
        return units.stream().map(unit -> List.of(unit.getHoldPos().f_82479_, unit.getHoldPos().f_82481_)).distinct().count();
    }

    @Test
    void lineUpMakesTheStoredRanksAndSpeaksTheName() {
        ServerPlayer player = join();
        FormationPreferences.setLineRanks(player, 3);
        CommanderVoice.set(player, 1);
        List<AbstractRecruitEntity> units = units(player, 12, 0);
        FormationUtils.lineUpFormation(player, units, CENTER, 1.0D, true);
        tick(1);
        var ranks = units.stream().collect(Collectors.groupingBy(unit -> unit.getHoldPos().f_82481_)).values();
        // Twelve units over three stored ranks make 12 / 3 = 4 per rank; grouping by hold z splits
        // the ranks apart, and each rank needs four distinct spots.
        assertEquals(List.of(4L, 4L, 4L), ranks.stream().map(FormationControllerTest::distinctHolds).toList());
        // Voice 1 is the elder set, so the first recorded sound names the elder line.
        assertTrue(sounds().get(0).startsWith("betterformations:recruit.formation.elder.line "));
    }

    @Test
    void everyOtherShapeGivesDistinctSlots() throws Exception {
        ServerPlayer player = join();
        for (Method layout : FormationUtils.class.getMethods()) {
            // Methods are found by name, so any new public ...Formation method is tested too and
            // must accept (player, units, center, scale, hold).
            if (!layout.getName().endsWith("Formation") || layout.getName().equals("lineUpFormation")) continue;
            List<AbstractRecruitEntity> units = units(player, 10, 0);
            layout.invoke(null, player, units, CENTER, 1.0D, false);
            tick(1);
            assertEquals(10, distinctHolds(units), layout.getName());
            double radius = units.get(0).getHoldPos().m_82553_();
            // The radius is checked only for hollowCircleFormation, whose holds must all share the
            // first unit's distance from the origin to within 1e-9.
            if (layout.getName().equals("hollowCircleFormation")) units.forEach(unit -> assertEquals(radius, unit.getHoldPos().m_82553_(), 1.0E-9));
        }
    }

    @Test
    void marchMovesToTheCenterAndHoldsOnlyWhenAsked() {
        ServerPlayer player = join();
        List<AbstractRecruitEntity> loose = units(player, 1, -20);
        List<AbstractRecruitEntity> held = units(player, 1, -20);
        FormationUtils.movementFormation(player, loose, CENTER, 1.0D, false);
        FormationUtils.movementFormation(player, held, CENTER, 1.0D, true);
        tick(1);
        // One walking tick at 0.2 blocks moves the anchor from z = -20 to -19.8, and the test
        // expects a lone unit's hold to be that anchor.
        assertEquals(-19.8D, loose.get(0).getHoldPos().f_82481_, 1.0E-9);
        assertTrue(sounds().contains("betterformations:formation_march_step at (0.00, 0.00, -19.80)"), sounds()::toString);
        // Twenty blocks at 0.2 per tick take 100 ticks, so 101 ticks in all reach the center.
        tick(100);
        assertEquals(0, loose.get(0).getHoldPos().m_82553_());
        // Clearing both holds shows which formation is still controlled: only the held one writes
        // its hold again.
        loose.get(0).setHoldPos(null);
        held.get(0).setHoldPos(null);
        tick(1);
        assertNull(loose.get(0).getHoldPos());
        assertEquals(0, held.get(0).getHoldPos().m_82553_());
    }

    @Test
    void attackAndUpkeepReleaseOnlyTheirGroup() {
        ServerPlayer player = join();
        List<AbstractRecruitEntity> all = new ArrayList<>();
        for (int group = 0; group < 3; group++) all.addAll(units(player, 1, -20));
        // The three units carry three groups, so this one call yields three formations keyed by
        // owner and group.
        FormationUtils.squareFormation(player, all, CENTER, 1.0D, true);
        tick(1);
        new MessageAttack(player.m_20148_(), all.get(0).getGroup()).executeServerSide(from(player));
        new MessageUpkeepEntity(player.m_20148_(), all.get(1).getGroup()).executeServerSide(from(player));
        List<Vec3> before = all.stream().map(AbstractRecruitEntity::getHoldPos).toList();
        tick(1);
        // A released unit keeps the same Vec3 object, while a controlled one is given a newly
        // computed one each tick, hence assertSame against assertNotSame.
        assertSame(before.get(0), all.get(0).getHoldPos());
        assertSame(before.get(1), all.get(1).getHoldPos());
        assertNotSame(before.get(2), all.get(2).getHoldPos());
    }

    @Test
    void dormantLayoutLeavesTheRecruitsModsOwn() {
        ServerPlayer player = join();
        List<AbstractRecruitEntity> units = units(player, 3, -20);
        dormant(() -> FormationUtils.vFormation(player, units, CENTER, 1.0D, true));
        tick(1);
        // While dormant, each hold is the CENTER object itself and no sound is recorded, which the
        // test takes as the recruits mod acting alone.
        units.forEach(unit -> assertSame(CENTER, unit.getHoldPos()));
        assertTrue(sounds().isEmpty());
    }
}
