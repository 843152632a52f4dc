// Stand-in for the recruits mod's MessageAggroGui order packet.
package com.talhanation.recruits.network;

import net.minecraftforge.network.NetworkEvent;

public class MessageAggroGui {
    private int state;

    public MessageAggroGui(int state) {
        this.state = state;
    }

    public void executeServerSide(NetworkEvent.Context context) {}
}
