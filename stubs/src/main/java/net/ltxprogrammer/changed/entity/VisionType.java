// Stand-in for Changed's vision type of a latex form.
package net.ltxprogrammer.changed.entity;

public enum VisionType {
    NORMAL,
    NIGHT_VISION,
    REDUCED,
    BLIND
}
