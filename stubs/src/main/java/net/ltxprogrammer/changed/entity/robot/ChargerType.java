// Stand-in for Changed's charger types: which charger a robot docks at to recharge.
package net.ltxprogrammer.changed.entity.robot;

public enum ChargerType {
    EXOSKELETON
}
