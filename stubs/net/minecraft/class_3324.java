// Stand-in for Minecraft's PlayerManager (intermediary class_3324): the players, and broadcasts to all of them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_3324 {
    final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() {
        return this.players;
    }

    public void method_43514(class_2561 message, boolean overlay) {
        this.players.forEach(player -> player.messages.add(message));
        System.out.println("[Server] " + message.getString());
    }
}
