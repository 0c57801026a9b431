// Stand-in for Forge's ExistingFileHelper: tells whether a texture or model a generated file names exists on the class path (the minecraft namespace counts as present).
package net.minecraftforge.common.data;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    public boolean exists(ResourceLocation location, String folder, String suffix) {
        if (location.getNamespace().equals("minecraft")) return true;
        String file = "assets/" + location.getNamespace() + "/" + folder + "/" + location.m_135815_() + suffix;
        return ExistingFileHelper.class.getClassLoader().getResource(file) != null;
    }
}
