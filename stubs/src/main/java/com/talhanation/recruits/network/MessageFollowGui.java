// Stand-in for the recruits mod's MessageFollowGui order packet.
package com.talhanation.recruits.network;

import net.minecraftforge.network.NetworkEvent;

public class MessageFollowGui {
    public void executeServerSide(NetworkEvent.Context context) {}
}
