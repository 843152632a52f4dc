// Stand-in for the recruits mod's MessageDismount order packet.
package com.talhanation.recruits.network;

import net.minecraftforge.network.NetworkEvent;

public class MessageDismount {
    public void executeServerSide(NetworkEvent.Context context) {}
}
