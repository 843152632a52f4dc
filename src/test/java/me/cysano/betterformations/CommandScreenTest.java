/*
 * Opens the recruits command screen at a 400 by 240 size, clicks its widgets and checks that each
 * change reaches both the client copy and the player's stored server value. The screen fixes the
 * list order: index 1 is the voice button and index 2 the line-ranks slider, and shown reads a
 * widget's x, y, width, height and label.
 */
package me.cysano.betterformations;

import static me.cysano.betterformations.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.talhanation.recruits.client.gui.CommandScreen;

import java.util.List;

import me.cysano.betterformations.client.ClientCommanderVoice;
import me.cysano.betterformations.client.ClientFormationPreferences;
import me.cysano.betterformations.data.CommanderVoice;
import me.cysano.betterformations.data.FormationPreferences;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class CommandScreenTest {
    private static List<AbstractWidget> open() {
        CommandScreen screen = new CommandScreen();
        screen.m_6575_(400, 240);
        return screen.m_6702_();
    }

    private static List<Object> shown(AbstractWidget widget) {
        return List.of(widget.m_252754_(), widget.m_252907_(), widget.m_5711_(), widget.m_93694_(), widget.m_6035_().getString());
    }

    @Test
    void voiceButtonFlipsTheVoice() {
        ServerPlayer player = join();
        List<AbstractWidget> widgets = open();
        assertEquals(3, widgets.size());
        assertEquals(List.of(284, 4, 112, 20, "Voice: War Captain"), shown(widgets.get(1)));
        // (300, 10) falls inside the button's box, x 284 to 396 and y 4 to 24, and button 0 is the
        // left mouse button.
        widgets.get(1).m_6375_(300, 10, 0);
        assertEquals(1, ClientCommanderVoice.get());
        assertEquals("Voice: War Elder", widgets.get(1).m_6035_().getString());
        assertEquals(1, CommanderVoice.get(player));
    }

    @Test
    void sliderSendsOnlyAChangedRankCount() {
        ServerPlayer player = join();
        ClientFormationPreferences.setLineRanks(3);
        AbstractWidget slider = open().get(2);
        assertEquals(List.of(284, 28, 112, 20, "Line ranks: 3"), shown(slider));
        // The value spans x 288..392, so 340 is the middle: 1 + round(9.5) = 11 ranks.
        slider.m_6375_(340, 30, 0);
        assertEquals(11, ClientFormationPreferences.getLineRanks());
        assertEquals("Line ranks: 11", slider.m_6035_().getString());
        assertEquals(11, FormationPreferences.getLineRanks(player));
        FormationPreferences.setLineRanks(player, 2);
        // 341 gives 1 + round(53 / 104 * 19) = 11, the value the slider already shows, so nothing
        // is sent and the server keeps the 2 set just above.
        slider.m_6375_(341, 30, 0);
        assertEquals(2, FormationPreferences.getLineRanks(player));
    }

    @Test
    void dormantScreenGetsNoWidgets() {
        // While dormant, the screen lists only one widget, so the voice button and slider are
        // absent.
        dormant(() -> assertEquals(1, open().size()));
    }
}
