// Stand-in for Changed's transfur mode: a latex entity either copies itself onto its victim or
// takes the victim into itself.
package net.ltxprogrammer.changed.entity;

public enum TransfurMode {
    REPLICATION,
    ABSORPTION,
    NONE
}
