// Stand-in for Changed's facility zone (the kind of area a facility piece belongs to).
package net.ltxprogrammer.changed.world.features.structures.facility;

public enum Zone {
    ENTRANCE,
    HALLWAY,
    LAB,
    STORAGE
}
