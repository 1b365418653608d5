// Stand-in for Changed's body shape of a latex form (for armour and models).
package net.ltxprogrammer.changed.entity.variant;

public enum EntityShape {
    ANTHRO,
    FERAL,
    TAUR,
    NAGA,
    MER
}
