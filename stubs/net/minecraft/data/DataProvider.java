// Stand-in for Minecraft's DataProvider: something a data run runs to write files.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
    void run() throws IOException;
}
