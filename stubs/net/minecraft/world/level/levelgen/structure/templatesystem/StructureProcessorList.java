// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.levelgen.structure.templatesystem;

/** A processor list; the stand-in's hold no processors. */
public class StructureProcessorList {
}
